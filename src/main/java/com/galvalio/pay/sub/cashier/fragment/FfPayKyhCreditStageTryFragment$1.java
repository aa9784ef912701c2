/*
 * Sends the stage-try screen back to the previous screen when the left button of its title bar is
 * pressed. onClick reports the click to the NBS trace engine. It then makes an AspectJ join point
 * from the static part prepared at class load. This listener, the view and the join point go to
 * the event dispatcher's aroundClick inside a wrapper object. onClickBody holds the action itself:
 * it takes the fragment's pay callback and calls goBack with the fragment's argument bundle.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FfPayKyhCreditStageTryFragment$1 implements View.OnClickListener {
    /**
     * Filled once by the static initializer before any instance exists, and reused on every click
     * to make that click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final FfPayKyhCreditStageTryFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory =
                new Factory("FfPayKyhCreditStageTryFragment.java", FfPayKyhCreditStageTryFragment$1.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.galvalio.pay.sub.cashier.fragment.FfPayKyhCreditStageTryFragment$1",
                        "android.view.View",
                        "view",
                        "",
                        "void"),
                52);
    }

    FfPayKyhCreditStageTryFragment$1(FfPayKyhCreditStageTryFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(
            FfPayKyhCreditStageTryFragment$1 listener, View view, JoinPoint joinPoint) {
        // The callback and the bundle are both read when the click happens, not when the listener
        // is built.
        listener.fragment.getPayCallback().goBack(listener.fragment.buildArgsBundle());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new FfPayKyhCreditStageTryClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; a throw skips the exit call and goes
            // straight to the catch.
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
