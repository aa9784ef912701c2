/*
 * Click listener for the I-know button of BoxRechargeExceptionFragment. onClick wraps
 * EventDispatcher.aroundClick in a NetworkBench click trace. It hands aroundClick an advice
 * holding this listener, the clicked view and an AspectJ join point built from a static part
 * prepared once in the class initializer. recordFailureAndFinish takes those same values: it
 * reports a recharge-failure event tagged with the order's card number, order number and card
 * type, then finishes the fragment's activity.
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
class BoxRechargeExceptionFragment$1 implements View.OnClickListener {
    /**
     * Gives access to the package-private orderDetail field of the owning fragment.
     */
    final BoxRechargeExceptionFragment fragment;

    BoxRechargeExceptionFragment$1(BoxRechargeExceptionFragment fragment) {
        this.fragment = fragment;
    }

    static final void recordFailureAndFinish(BoxRechargeExceptionFragment$1 listener, View view, JoinPoint joinPoint) {
        // Reads orderDetail three times, relying on onCreate having filled it from the arguments;
        // the event is reported before the activity finishes.
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BTBOX_RECHARGE_FAILURE").setCardNo(listener.fragment.orderDetail.getCardNo()).setOrderNo(listener.fragment.orderDetail.getOrderNo()).setBusinessType(listener.fragment.orderDetail.getCardType()));//APP_PTC_BTBOX_RECHARGE_FAILURE
        listener.fragment.tryFinishActivity();
    }

    static {
        // Sets joinPointStaticPart when the class loads, before any click.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BoxRechargeExceptionFragment.java", BoxRechargeExceptionFragment$1.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargeExceptionFragment$1", "android.view.View", "v", "", "void"), 71);
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Each click pairs the shared static part with this listener and the view.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new BoxRechargeException1ClickAdvice(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Throwables, checked or not, pass through unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
