/*
 * Handles the back button in the title bar of the password screen. onClick reports the click to
 * the NBS trace engine and makes an AspectJ join point from the static part. It then passes the
 * listener, the view and the join point to the event dispatcher's aroundClick inside a wrapper.
 * onClickBody records a back event when the order has an ffbus card. For offline orders it then
 * broadcasts a cancel and finishes the whole activity. For any other order it goes back one step
 * through the pay callback, sending the fragment's argument bundle.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.common.result.PayResponses;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FfPayPasswordFragment$2 implements View.OnClickListener {
    /**
     * Prepared once at class load and shared by every instance and every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final FfPayPasswordFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FfPayPasswordFragment.java", FfPayPasswordFragment$2.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.galvalio.pay.sub.cashier.fragment.FfPayPasswordFragment$2",
                        "android.view.View",
                        "view",
                        "",
                        "void"),
                85);
    }

    FfPayPasswordFragment$2(FfPayPasswordFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(
            FfPayPasswordFragment$2 listener, View view, JoinPoint joinPoint) {
        if (listener.fragment.cashierArgs != null && listener.fragment.cashierArgs.orderInfos != null
                && PayResponses.hasFfbusCard(listener.fragment.cashierArgs.orderInfos)) {
            StatHelper.trackEvent("PTC_CASHIER_FFTPAY_PASSWORD_BACK");
        }
        // The offline branch returns early, so goBack never runs for it. A null cashierArgs is not
        // treated as offline and falls through to goBack.
        if (listener.fragment.cashierArgs != null && listener.fragment.cashierArgs.fromOffline()) {
            // The cancel broadcast goes out first, and then the activity ends; no single-step back
            // happens in this case.
            CashierRequestHelper.sendCancelBroadcast(listener.fragment.getActivity());
            listener.fragment.getActivity().finish();
            return;
        }
        listener.fragment.getPayCallback().goBack(listener.fragment.buildArgsBundle());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new PasswordFragmentClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Skipped when aroundClick throws, because the catch rethrows the throwable as it is.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
