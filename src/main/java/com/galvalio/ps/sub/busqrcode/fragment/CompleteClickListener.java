/*
 * Handles the complete button in the recharge result title bar. A tap follows the same
 * trace-and-dispatch path as the other listeners: a join point is built from the class's static
 * part and passed to the event dispatcher in a closure. handleClick opens card detail only for a
 * successful result and then tries to finish the activity every time.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CompleteClickListener implements View.OnClickListener {
    /**
     * handleClick reads the status, card type and card number fields from this fragment.
     */
    final BusQrcodeRechargeResultFragment fragment;

    static {
        // The static part must exist before the first click, because onClick uses it to build each
        // join point.
        initJoinPoint();
    }

    CompleteClickListener(BusQrcodeRechargeResultFragment fragment) {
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
            dispatcher.dispatchClick(new CompleteClickClosure(closureArgs)
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked throwables pass through unchanged instead of being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory(
                "BusQrcodeRechargeResultFragment.java", CompleteClickListener.class);
        joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRechargeResultFragment$1",
                        "android.view.View", "view", "", "void"), 114);
    }

    /**
     * This field has no initializer, so the value set by the earlier static block is kept.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static final void handleClick(CompleteClickListener listener, View view, JoinPoint joinPoint) {
        // Mirrors the back press handling: only a "success" status leads to card detail.
        if ("success".equals(listener.fragment.status)) {
            ServiceProvider.getCommonService().getCardRouter().openCardDetail(listener.fragment.getContext(), listener.fragment.cardType, listener.fragment.cardNo, 0);
        }
        // Runs for every status, after any card detail navigation.
        listener.fragment.tryFinishActivity();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
