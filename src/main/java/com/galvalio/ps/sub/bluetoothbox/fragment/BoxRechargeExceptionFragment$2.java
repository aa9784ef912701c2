/*
 * Click listener for the call-help text of BoxRechargeExceptionFragment. Its onClick wraps a
 * NetworkBench trace around EventDispatcher.aroundClick. It hands aroundClick an advice holding
 * this listener, the view and a join point made from a static part prepared in the class
 * initializer. recordCallHelpAndCall takes those same values: it reports a call-help event tagged
 * with the order's card number, order number and card type, then opens the customer-service call
 * dialog. Unlike the I-know listener, it leaves the activity open.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.manager.BusCardExManager;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxRechargeExceptionFragment$2 implements View.OnClickListener {
    final BoxRechargeExceptionFragment fragment;

    BoxRechargeExceptionFragment$2(BoxRechargeExceptionFragment fragment) {
        this.fragment = fragment;
    }

    static final void recordCallHelpAndCall(BoxRechargeExceptionFragment$2 listener, View view, JoinPoint joinPoint) {
        // Depends on orderDetail having been set in the fragment's onCreate; the event is reported
        // before the dialog opens.
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BTBOX_CALL_HELP").setCardNo(listener.fragment.orderDetail.getCardNo()).setOrderNo(listener.fragment.orderDetail.getOrderNo()).setBusinessType(listener.fragment.orderDetail.getCardType()));//APP_PTC_BTBOX_CALL_HELP
        // The first two texts are resolved to strings before the call, while the last two are
        // passed as resource ids.
        BusCardExManager.showCallServiceDialog(listener.fragment.getActivity(), listener.fragment.getString(R.string.customer_service), listener.fragment.getString(R.string.bus_card_call_number_show), R.string.plaza_switch_cancel, R.string.bus_card_call);
    }

    static {
        // Runs once on class load, so onClick never reads an unset static part.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BoxRechargeExceptionFragment.java", BoxRechargeExceptionFragment$2.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargeExceptionFragment$2", "android.view.View", "v", "", "void"), 84);
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // A fresh join point for each click, built on the shared static part.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new BoxRechargeException2ClickAdvice(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only ends this path.
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
