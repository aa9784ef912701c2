package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The pay button of an order with no way to pay yet: binds a bank card first.
 */
class FfPayCashierDetailsFragment$9 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FfPayCashierDetailsFragment fragment;

    static {
        Factory factory = new Factory("FfPayCashierDetailsFragment.java", FfPayCashierDetailsFragment$9.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.cashier.fragment.FfPayCashierDetailsFragment$9", "android.view.View", "v", "", "void"), 387);
    }

    FfPayCashierDetailsFragment$9(FfPayCashierDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through FfPayCashierDetailsNinthClickWrapper. */
    static final void onClickBody(FfPayCashierDetailsFragment$9 listener, View v, JoinPoint joinPoint) {
        listener.fragment.startBankCardBinding();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new FfPayCashierDetailsNinthClickWrapper(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
