/*
 * Handles a click on the forget-password text of the password screen. onClick reports the click to
 * the NBS trace engine. It then makes an AspectJ join point from the class-level static part. The
 * listener, the view and the join point go to the event dispatcher's aroundClick inside a wrapper.
 * onClickBody holds the action: it records a statistics event when the order infos contain an
 * ffbus card, then starts the find-password flow through the fragment.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.common.result.PayResponses;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FfPayPasswordFragment$1 implements View.OnClickListener {
    /**
     * Set once in the static initializer, before any instance exists; each click builds its own
     * join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final FfPayPasswordFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FfPayPasswordFragment.java", FfPayPasswordFragment$1.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.galvalio.pay.sub.cashier.fragment.FfPayPasswordFragment$1",
                        "android.view.View",
                        "view",
                        "",
                        "void"),
                75);
    }

    FfPayPasswordFragment$1(FfPayPasswordFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(
            FfPayPasswordFragment$1 listener, View view, JoinPoint joinPoint) {
        // cashierArgs and orderInfos are checked first so that hasFfbusCard only ever receives a
        // non-null list.
        if (listener.fragment.cashierArgs != null && listener.fragment.cashierArgs.orderInfos != null
                && PayResponses.hasFfbusCard(listener.fragment.cashierArgs.orderInfos)) {
            StatHelper.trackEvent("PTC_CASHIER_FFTPAY_PASSWORD_FORGET");
        }
        // Runs whether or not the event above was recorded, and also when cashierArgs is null.
        listener.fragment.findVerifyPhoneDialog();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new FfPayPasswordClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Skipped when aroundClick throws; the throwable is then rethrown unchanged by the
            // catch.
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
