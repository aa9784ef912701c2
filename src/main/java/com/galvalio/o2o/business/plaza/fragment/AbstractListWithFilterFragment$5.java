package com.galvalio.o2o.business.plaza.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on the filter bar's container: taken and dropped, so it does not fall through to the list.
 */
@NBSInstrumented
class AbstractListWithFilterFragment$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AbstractListWithFilterFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AbstractListWithFilterFragment.java", AbstractListWithFilterFragment$5.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.fragment.AbstractListWithFilterFragment$5",
                "android.view.View", "v", "", "void"), 0);
    }

    AbstractListWithFilterFragment$5(AbstractListWithFilterFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleClick(AbstractListWithFilterFragment$5 listener, View v, JoinPoint joinPoint) {
        //prevent click event
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            Object[] args = {this, v, joinPoint};
            EventDispatcher.getInstance().aroundClick(new FilterClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
