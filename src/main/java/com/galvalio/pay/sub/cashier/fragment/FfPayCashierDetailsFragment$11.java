package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.common.result.PayResponses;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The way-to-pay row: opens the list of ways to pay.
 */
class FfPayCashierDetailsFragment$11 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FfPayCashierDetailsFragment fragment;

    static {
        Factory factory = new Factory("FfPayCashierDetailsFragment.java", FfPayCashierDetailsFragment$11.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.cashier.fragment.FfPayCashierDetailsFragment$11", "android.view.View", "v", "", "void"), 410);
    }

    FfPayCashierDetailsFragment$11(FfPayCashierDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through FfPayCashierDetailsEleventhClickWrapper. */
    static final void onClickBody(FfPayCashierDetailsFragment$11 listener, View v, JoinPoint joinPoint) {
        FfPayCashierDetailsFragment fragment = listener.fragment;
        if (fragment.cashierArgs != null && fragment.cashierArgs.orderInfos != null
                && PayResponses.hasFfbusCard(fragment.cashierArgs.orderInfos))
            StatHelper.trackEvent("PTC_CASHIER_FFTPAY_DETAILS_PAYMETHOD");
        // When the channel list has not been loaded yet, it is fetched first, and the a call happens in
        // that request's callback.
        if (fragment.cashierArgs.availablePayList == null) {
            fragment.hideLoadingAnim();
        } else {
            fragment.getPayCallback().openPayChannelList(fragment.buildArgsBundle());
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new FfPayCashierDetailsEleventhClickWrapper(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
