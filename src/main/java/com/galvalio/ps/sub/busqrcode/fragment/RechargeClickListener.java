/*
 * Routes a tap on the price fragment's recharge button through the trace engine and the event
 * dispatcher, the same way the result screen listeners do, and ends in startRecharge on the
 * fragment. The class initializer prepares the join point static part that each click uses.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RechargeClickListener implements View.OnClickListener {
    /**
     * startRecharge is package-private final, so it can be called from here within the same
     * package.
     */
    final BusQrcodeRechargePriceFragment fragment;

    static {
        // Runs once, so every click reuses the same static part.
        initJoinPoint();
    }

    RechargeClickListener(BusQrcodeRechargePriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            // The click is routed through the event aspect, which calls handleClick via the closure.
            dispatcher.dispatchClick(new RechargeClickClosure(closureArgs)
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The throwable reaches the caller unchanged, even when it is a checked exception.
            throw rethrowUnchecked(throwable);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory(
                "BusQrcodeRechargePriceFragment.java", RechargeClickListener.class);
        joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRechargePriceFragment$2",
                        "android.view.View", "view", "", "void"), 157);
    }

    /**
     * This field has no initializer, so the value assigned in the static block is kept.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static final void handleClick(RechargeClickListener listener, View view, JoinPoint joinPoint) {
        // Starts order creation, which builds its request from the fragment's current SKU data and
        // coupon selection.
        listener.fragment.startRecharge();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
