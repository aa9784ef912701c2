package com.galvalio.o2o.business.sales.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tapping the shake hand shakes, the same as shaking the phone.
 */
@NBSInstrumented
class HomeShakeFragment$6 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    final HomeShakeFragment fragment;

    static {
        Factory factory = new Factory("HomeShakeFragment.java", HomeShakeFragment$6.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.sales.fragment.HomeShakeFragment$6",
                        "android.view.View", "v", "", "void"), 0);
    }

    HomeShakeFragment$6(HomeShakeFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(HomeShakeFragment$6 listener, View view, JoinPoint joinPoint) {
        listener.fragment.shake();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(
                    new HomeShakeClickAction(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
