/*
 * Handles a tap on the go-recharge area of one pending-order row built by BoxSelectAmountFragment.
 * It fills that order with the card name and box device, opens either the order recharge page or
 * the general recharge page, and records an event. Before the body runs, the tap passes through
 * NBSEventTraceEngine and the EventDispatcher click aspect.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for one pending-order row. onClick hands the work to the event aspect, which runs
 * handleClick through BoxSelectAmount3ClickAdvice.
 */
@NBSInstrumented
class GoRechargeClickListener implements View.OnClickListener{
    /**
     * Built once in the static initializer and reused for every click, describing onClick as a
     * method-execution join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BoxSelectAmountFragment fragment;
    /**
     * The same order object held in the fragment's pendingOrders list, so the setters in
     * handleClick change that list entry.
     */
    final RechargeOrderDetailModel.Data data;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BoxSelectAmountFragment.java",
                GoRechargeClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxSelectAmountFragment$11",
                        "android.view.View", "v", "", "void"), 520);
    }

    GoRechargeClickListener(BoxSelectAmountFragment fragment, RechargeOrderDetailModel.Data data){
        this.fragment = fragment;
        this.data = data;
    }

    // Click body, run by the event aspect through its closure
    static final void handleClick(GoRechargeClickListener listener, View view, JoinPoint joinPoint) {
        // The card name is copied onto the order only when a card exists. With a box device name,
        // the order is tagged with it and the order recharge page opens for this order; otherwise
        // the general recharge page opens with a null argument. The event is reported in both
        // cases.
        if (listener.fragment.busCardModel.hasBusCard()) {
            listener.data.setApplyName(listener.fragment.busCardModel.getCardName());
        }
        if (!TextUtils.isEmpty(listener.fragment.busCardModel.getBoxDeviceName())) {
            listener.data.setDeviceName(listener.fragment.busCardModel.getBoxDeviceName());
            ServiceProvider.getRouter().busCardPages().openOrderRecharge(listener.fragment.getContext(), listener.data);
        } else {
            ServiceProvider.getRouter().busCardPages().openRecharge(listener.fragment.getContext(), (String) null);
        }
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BTBOX_GO_RECHARGE")
                .setBtboxDeviceName(listener.fragment.busCardModel.getBoxDeviceName())
                .setOrderNo(listener.data.getOrderNo())
                .setBusinessType(listener.data.getCardType())
                .setCardNo(listener.data.getCardNo())
                .setNodeId("APP_PTC_BTBOX_GO_RECHARGE"));
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is passed as both this and target, with the view as the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new BoxSelectAmount3ClickAdvice(args).linkClosureAndJoinPoint(69648));
            // Reached only when the dispatcher returns normally; a throw skips it.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave onClick without wrapping;
     * the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
