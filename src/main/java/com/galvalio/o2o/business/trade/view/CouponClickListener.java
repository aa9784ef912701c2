/*
 * Opens the coupon picker when the coupon value row is tapped. onClick wraps the tap in
 * NBSEventTraceEngine enter and exit calls and passes the listener, view and join point, wrapped
 * in a CouponClickClosure, to EventDispatcher.aroundClick. onClickBody reads the owning
 * CommonOrderPayModeView's fields to build the picker request.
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
class CouponClickListener implements View.OnClickListener {
    final CommonOrderPayModeView owner;

    CouponClickListener(CommonOrderPayModeView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, jp};
            dispatcher.aroundClick(new CouponClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(CouponClickListener o, View v, JoinPoint jp) {
        // Taps are ignored while point input is locked or when no callback is set.
        if (o.owner.pointDisabled) {
            return;
        }
        if (o.owner.getModeCallbackInterface() == null) {
            return;
        }
        double point = o.owner.getUsingPoint();
        double maxPoint = o.owner.getAvailablePoint();
        // The discount sent is capped at the available points: 80 typed with 50 available sends
        // 50.
        if (point > maxPoint) {
            point = maxPoint;
        }
        TradeParams.FragmentCallback data = new TradeParams.FragmentCallback();
        data.mode(1001);
        data.orderInfo(o.owner.orderInfo);
        data.discount(point);
        data.availableCoupons(o.owner.couponList);
        data.unavailableCoupons(o.owner.selectedCoupons);
        // Mode 1001 marks coupons. The result returns to handleActivityResult under 1005, which
        // routes it to setCoupons.
        o.owner.getModeCallbackInterface().onModeChanged(1005, data);
    }

    // 抛出任意异常而无需声明
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, leaves onClick unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Built once in the static block and reused for every click's join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    static {
        Factory factory = new Factory("CommonOrderPayModeView.java", CouponClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.view.CommonOrderPayModeView$5", "android.view.View", "v", "", "void"), 342);
    }
}
