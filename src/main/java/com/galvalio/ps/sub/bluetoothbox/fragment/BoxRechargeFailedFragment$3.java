/*
 * Handles taps on the submit button of BoxRechargeFailedFragment, wrapped in the same trace calls
 * and EventDispatcher advice as the row listeners. onClickBody reads refundSelected, which the two
 * row listeners write, to choose between the refund request and the prepayment report. Both paths
 * end by finishing the activity.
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

@NBSInstrumented
class BoxRechargeFailedFragment$3 implements View.OnClickListener {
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
            // The JoinPoint records this listener as both this and target, with the view as its
            // only argument.
            EventDispatcher.getInstance().aroundClick(new BoxRechargeFailed3ClickAdvice(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    BoxRechargeFailedFragment$3(BoxRechargeFailedFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BoxRechargeFailedFragment.java", BoxRechargeFailedFragment$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargeFailedFragment$3", "android.view.View", "v", "", "void"), 96);
    }

    static final void onClickBody(BoxRechargeFailedFragment$3 listener, View v, JoinPoint joinPoint) {
        // refundSelected starts false, so tapping submit before choosing either row counts as
        // prepayment.
        if (listener.fragment.refundSelected) {
            listener.fragment.requestRefund();
            // Returning here keeps a refund choice from also sending the prepayment event and
            // calling tryFinishActivity a second time after requestRefund.
            return;
        }
        // orderDetail is read without a null check, so it must already have been loaded from the
        // fragment arguments in onCreate. The event carries the card number, order number and card
        // type.
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BTBOX_RECHARGE_OPTION").setCardNo(listener.fragment.orderDetail.getCardNo()).setOrderNo(listener.fragment.orderDetail.getOrderNo()).setBusinessType(listener.fragment.orderDetail.getCardType()));
        listener.fragment.tryFinishActivity();
    }

    // rethrows any exception from the advice unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
