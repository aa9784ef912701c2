package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The title's close button of the failed payment: tells the caller that the payment failed and closes.
 */
class FfPayPayFailFragment$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FfPayPayFailFragment fragment;

    static {
        Factory factory = new Factory("FfPayPayFailFragment.java", FfPayPayFailFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.cashier.fragment.FfPayPayFailFragment$2", "android.view.View", "v", "", "void"), 52);
    }

    FfPayPayFailFragment$2(FfPayPayFailFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through PayFailRetryClickInvoker. */
    static final void handleClick(FfPayPayFailFragment$2 listener, View v, JoinPoint joinPoint) {
        CashierRequestHelper.sendFailBroadcast(listener.fragment.getActivity());
        listener.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new PayFailRetryClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
