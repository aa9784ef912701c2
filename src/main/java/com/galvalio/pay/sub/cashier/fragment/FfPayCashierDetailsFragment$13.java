package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The coupon row: opens the coupon list.
 */
class FfPayCashierDetailsFragment$13 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FfPayCashierDetailsFragment fragment;

    static {
        Factory factory = new Factory("FfPayCashierDetailsFragment.java", FfPayCashierDetailsFragment$13.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.cashier.fragment.FfPayCashierDetailsFragment$13", "android.view.View", "v", "", "void"), 441);
    }

    FfPayCashierDetailsFragment$13(FfPayCashierDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through FfPayCashierDetailsThirteenthClickWrapper. */
    static final void onClickBody(FfPayCashierDetailsFragment$13 listener, View v, JoinPoint joinPoint) {
        listener.fragment.getPayCallback().openCouponList(listener.fragment.buildArgsBundle());
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new FfPayCashierDetailsThirteenthClickWrapper(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
