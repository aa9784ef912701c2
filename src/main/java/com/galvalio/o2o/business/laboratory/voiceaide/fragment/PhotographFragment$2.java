package com.galvalio.o2o.business.laboratory.voiceaide.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close button listener; acts like the back key, recording an exit request that finishIfReady
 * completes once no capture is pending.
 */
@NBSInstrumented
class PhotographFragment$2 implements View.OnClickListener {
    final PhotographFragment fragment;

    PhotographFragment$2(PhotographFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Run by PhotographCloseClosure, with the listener passed in as a parameter.
     */
    static final void handleClick(
            PhotographFragment$2 listener,
            View view,
            JoinPoint joinPoint) {
        listener.fragment.backPressed = true;
        listener.fragment.finishIfReady();
    }

    /**
     * Built once in the static block and reused for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PhotographFragment.java",
                PhotographFragment$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.fragment.PhotographFragment$2",
                        "android.view.View", "v", "", "void"), 183);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // Order must match the state indexes PhotographCloseClosure reads: listener, view,
            // join point.
            Object[] args = new Object[]{this, view, joinPoint};
            PhotographCloseClosure closure = new PhotographCloseClosure(args);
            EventDispatcher.getInstance()
                    .aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable unchecked, so it passes through without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
