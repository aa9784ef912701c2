package com.galvalio.ps.sub.lifepayment.views;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the filter image: the click goes through the event dispatcher as
 * LifePaymentRightFilterClosure, which runs performClick.
 */
@NBSInstrumented
class LifePaymentRightFilterView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final LifePaymentRightFilterView view;

    static {
        initJoinPoints();
    }

    LifePaymentRightFilterView$1(LifePaymentRightFilterView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new LifePaymentRightFilterClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void performClick(LifePaymentRightFilterView$1 listener, View v, JoinPoint joinPoint) {
        listener.view.showFilterPopup();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LifePaymentRightFilterView.java", LifePaymentRightFilterView$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.views.LifePaymentRightFilterView$1", "android.view.View", "v", "", "void"), 56);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
