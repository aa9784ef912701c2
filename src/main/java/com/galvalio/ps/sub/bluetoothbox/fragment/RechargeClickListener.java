/*
 * Handles taps on the recharge button of BoxSelectAmountFragment. A tap either moves from the
 * pending-order list to amount selection or pays for the selected amount. Before the body runs,
 * the tap passes through NBSEventTraceEngine and the EventDispatcher click aspect.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the recharge button. onClick hands the work to the event aspect, which runs
 * handleClick through BoxSelectAmount8ClickAdvice.
 */
@NBSInstrumented
class RechargeClickListener implements View.OnClickListener{
    /**
     * Created once in the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BoxSelectAmountFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BoxSelectAmountFragment.java",
                RechargeClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxSelectAmountFragment$5",
                        "android.view.View", "view1", "", "void"), 228);
    }

    RechargeClickListener(BoxSelectAmountFragment fragment){
        this.fragment = fragment;
    }

    // Click body, run by the event aspect through its closure
    static final void handleClick(RechargeClickListener listener, View view, JoinPoint joinPoint) {
        // The visible state decides the action, and isShown is true only when the layout and all
        // its ancestors are visible. While the list shows, the tap loads SKUs and records that
        // switch; otherwise it starts the recharge and records a create-order click with an empty
        // result and order number.
        if (listener.fragment.pendingOrderLayout.isShown()) {
            listener.fragment.loadRechargeSkus();
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BTBOX_RECHARGE_AMT2")
                    .setBtboxDeviceName(listener.fragment.busCardModel.getBoxDeviceName())
                    .setCardNo(listener.fragment.busCardModel.getCardNo())
                    .setApiUrl("/puc/v1/preGoodsId")
                    .setNodeId("APP_PTC_BTBOX_RECHARGE_AMT2"));
        } else {
            listener.fragment.startRecharge();
            listener.fragment.trackCreateOrder("", "");
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener serves as both this and target, and the view is the only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new BoxSelectAmount8ClickAdvice(args).linkClosureAndJoinPoint(69648));
            // Reached only when the dispatcher returns normally; a throw skips it.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Casting to the unchecked type T rethrows any Throwable from onClick without wrapping it; the
     * return type exists only so the call site can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
