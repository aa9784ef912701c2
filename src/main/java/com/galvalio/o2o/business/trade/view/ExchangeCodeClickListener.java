/*
 * Opens the exchange-code picker when the exchange value row is tapped. onClick wraps the tap in
 * NBSEventTraceEngine enter and exit calls and passes the listener, view and join point, wrapped
 * in an ExchangeCodeClickClosure, to EventDispatcher.aroundClick. onClickBody builds the picker
 * request from the owning view's exchange-code lists.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.trade.launch.TradeParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ExchangeCodeClickListener implements View.OnClickListener {
    final CommonOrderPayModeView owner;

    ExchangeCodeClickListener(CommonOrderPayModeView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, jp};
            dispatcher.aroundClick(new ExchangeCodeClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(ExchangeCodeClickListener o, View v, JoinPoint jp) {
        // Taps are ignored while point input is locked or when no callback is set.
        if (o.owner.pointDisabled) {
            return;
        }

        if (o.owner.getModeCallbackInterface() == null) {
            return;
        }

        double usingPoint = o.owner.getUsingPoint();
        double availablePoint = o.owner.getAvailablePoint();
        // The discount sent is capped at the available points: 80 typed with 50 available sends
        // 50.
        if (usingPoint > availablePoint) {
            usingPoint = availablePoint;
        }

        TradeParams.FragmentCallback data = new TradeParams.FragmentCallback();
        data.mode(1002);
        data.orderInfo(o.owner.orderInfo);
        data.discount(usingPoint);
        data.availableCoupons(o.owner.exchangeCodeList);
        data.unavailableCoupons(o.owner.selectedExchangeCodes);
        // Mode 1002 marks exchange codes. The result returns to handleActivityResult under 1004,
        // which may ask to drop coupons or points first.
        o.owner.getModeCallbackInterface().onModeChanged(1004, data);
    }

    // 抛出任意异常而无需声明
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, leaves onClick unchanged; the
        // return type only lets the caller write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Built once in the static block and reused for every click's join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    static {
        Factory factory = new Factory("CommonOrderPayModeView.java", ExchangeCodeClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.view.CommonOrderPayModeView$4", "android.view.View", "v", "", "void"), 320);
    }
}
