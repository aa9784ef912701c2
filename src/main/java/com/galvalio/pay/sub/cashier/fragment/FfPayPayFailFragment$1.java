package com.galvalio.pay.sub.cashier.fragment;

import android.app.Activity;
import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The "pay again" link of the failed payment: closes the page so that the cashier is shown again.
 */
class FfPayPayFailFragment$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FfPayPayFailFragment fragment;

    static {
        Factory factory = new Factory("FfPayPayFailFragment.java", FfPayPayFailFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.cashier.fragment.FfPayPayFailFragment$1", "android.view.View", "v", "", "void"), 35);
    }

    FfPayPayFailFragment$1(FfPayPayFailFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through PayFailClickInvoker. */
    static final void handleClick(FfPayPayFailFragment$1 listener, View v, JoinPoint joinPoint) {
        listener.fragment.getActivity().setResult(Activity.RESULT_OK);
        listener.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new PayFailClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
