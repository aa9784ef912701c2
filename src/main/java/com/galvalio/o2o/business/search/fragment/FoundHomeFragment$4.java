package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close button of the login tip: hides the tip.
 */
@NBSInstrumented
class FoundHomeFragment$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final FoundHomeFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FoundHomeFragment.java", FoundHomeFragment$4.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.fragment.FoundHomeFragment$4",
                        "android.view.View", "v", "", "void"), 0);
    }

    FoundHomeFragment$4(FoundHomeFragment fragment) {
        this.fragment = fragment;
    }

    static final void hideLoginTip(FoundHomeFragment$4 listener, View view, JoinPoint joinPoint) {
        listener.fragment.loginTip.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new FoundHomeClickInvoker4(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
