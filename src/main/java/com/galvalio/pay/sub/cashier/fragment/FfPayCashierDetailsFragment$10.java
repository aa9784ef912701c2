package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.common.result.PayResponses;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The pay button: goes on to the password step with the chosen way to pay.
 */
class FfPayCashierDetailsFragment$10 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FfPayCashierDetailsFragment fragment;

    static {
        Factory factory = new Factory("FfPayCashierDetailsFragment.java", FfPayCashierDetailsFragment$10.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.cashier.fragment.FfPayCashierDetailsFragment$10", "android.view.View", "v", "", "void"), 395);
    }

    FfPayCashierDetailsFragment$10(FfPayCashierDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through FfPayCashierDetailsTenthClickWrapper. */
    static final void onClickBody(FfPayCashierDetailsFragment$10 listener, View v, JoinPoint joinPoint) {
        FfPayCashierDetailsFragment fragment = listener.fragment;
        if (fragment.cashierArgs != null && fragment.cashierArgs.orderInfos != null
                && PayResponses.hasFfbusCard(fragment.cashierArgs.orderInfos))
            StatHelper.trackEvent("PTC_CASHIER_FFTPAY_DETAILS_PAYBUTTON");

        // playSuccessAnim returns false for online "1104" orders after starting the bank-list fetch, and
        // that fetch makes the b call itself.
        if (fragment.playSuccessAnim())
            fragment.getPayCallback().openPayPassword(fragment.buildArgsBundle());
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new FfPayCashierDetailsTenthClickWrapper(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
