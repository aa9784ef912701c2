/*
 * Handles a tap on a payment record row by opening that record's order detail page. onClick does
 * not navigate directly. It builds a join point for the click and hands a PayRecordClickClosure to
 * EventDispatcher.aroundClick, and navigation happens when that closure's run calls handleClick.
 * The static join point part is built once, when the class loads.
 */
package com.galvalio.ps.sub.lifepayment.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.lifepayment.model.PayRecordListModel;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentUrls;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the order detail page; the click is routed through the event aspect as a join point.
 */
@NBSInstrumented
/* package */class PayRecordClickListener implements View.OnClickListener {

    /**
     * Static description of the onClick execution, set by the static block before any listener
     * exists; each click passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    final PayRecordListItemController controller;
    /**
     * The record whose order number, puid and trade order number make up the detail URL.
     */
    final PayRecordListModel.Data data;

    static {
        initJoinPoints();
    }

    PayRecordClickListener(PayRecordListItemController controller, PayRecordListModel.Data data) {
        this.controller = controller;
        this.data = data;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PayRecordListItemController.java", PayRecordClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.mvc.controller.PayRecordListItemController$1", "android.view.View", "view", "", "void"), 49);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            // The array order of listener, view and join point matches the indexes read in
            // PayRecordClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new PayRecordClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is passed on unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(PayRecordClickListener clickListener, View view, JoinPoint joinPoint) {
        // Starts the built URL through the common service, using the tapped view's context.
        String url = LifePaymentUrls.buildOrderDetailUrl(clickListener.data.getOrderNo(), clickListener.data.getPuid(), clickListener.data.getTradeOrderNo());
        ServiceProvider.getCommonService().with(view.getContext()).url(url).setFlag(true).start();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast to T is unchecked, the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(...), which the compiler
        // accepts.
        throw (T) thrown;
    }
}
