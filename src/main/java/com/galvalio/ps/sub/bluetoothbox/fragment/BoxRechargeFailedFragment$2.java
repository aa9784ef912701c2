/*
 * Handles taps on the refund row of BoxRechargeFailedFragment, with the same tracing and
 * EventDispatcher wrapping as the prepayment row's listener. Only the advice class, the join
 * point's signature and onClickBody differ. The static join point is built once at class load, and
 * a fresh JoinPoint is made from it on each tap.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxRechargeFailedFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BoxRechargeFailedFragment fragment;

    static {
        // Must run before any click, because onClick passes clickJoinPoint to Factory.makeJP.
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // If aroundClick throws, the catch below rethrows the exception and onClickEventExit
            // is not reached for that tap.
            EventDispatcher.getInstance().aroundClick(new BoxRechargeFailed2ClickAdvice(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    BoxRechargeFailedFragment$2(BoxRechargeFailedFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BoxRechargeFailedFragment.java", BoxRechargeFailedFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargeFailedFragment$2", "android.view.View", "v", "", "void"), 86);
    }

    /**
     * Selects refund, mirroring the prepayment listener. The refund icon gets the selected
     * background and refundSelected is set, so the submit button calls requestRefund instead of
     * finishing with a prepayment report.
     */
    static final void onClickBody(BoxRechargeFailedFragment$2 listener, View v, JoinPoint joinPoint) {
        listener.fragment.prepaymentIcon.setBackground(listener.fragment.getResources().getDrawable(R.drawable.btbox_item_nomal));
        listener.fragment.refundIcon.setBackground(listener.fragment.getResources().getDrawable(R.drawable.btbox_item_selected));
        listener.fragment.refundSelected = true;
    }

    // rethrows any exception from the advice unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
