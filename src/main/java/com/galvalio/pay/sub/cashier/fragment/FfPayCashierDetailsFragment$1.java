package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.common.result.PayResponses;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The title's back button: leaves the cashier and tells the caller that the payment was cancelled.
 */
class FfPayCashierDetailsFragment$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FfPayCashierDetailsFragment fragment;

    static {
        Factory factory = new Factory("FfPayCashierDetailsFragment.java", FfPayCashierDetailsFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.cashier.fragment.FfPayCashierDetailsFragment$1", "android.view.View", "v", "", "void"), 113);
    }

    FfPayCashierDetailsFragment$1(FfPayCashierDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through FfPayCashierDetailsFirstClickWrapper. */
    static final void onClickBody(FfPayCashierDetailsFragment$1 listener, View v, JoinPoint joinPoint) {
        FfPayCashierDetailsFragment fragment = listener.fragment;
        if (fragment.cashierArgs != null && fragment.cashierArgs.orderInfos != null
                && PayResponses.hasFfbusCard(fragment.cashierArgs.orderInfos))
            StatHelper.trackEvent("PTC_CASHIER_FFTPAY_DETAILS_QUIT");

        // The cancel broadcast is sent before the activity finishes, while getActivity() is still usable.
        CashierRequestHelper.sendCancelBroadcast(fragment.getActivity());
        fragment.getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new FfPayCashierDetailsFirstClickWrapper(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
