/*
 * Handles taps on the record entry of the fragment's popup menu. It opens the transaction-card
 * records for the current query data, or shows a toast when there is nothing to open. onClick
 * builds a JoinPoint from the static part prepared once in the static block. It hands
 * EventDispatcher.aroundClick a closure holding this listener, the view and that join point;
 * onClickAdvice takes the same three values and holds the click's work.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeQueryCodeModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeCodeFragment$10 implements View.OnClickListener {
    /**
     * Prepared once per class by initJoinPoint and shared by every click on any instance.
     */
    private static JoinPoint.StaticPart joinPoint;
    final BusQrcodeCodeFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BusQrcodeCodeFragment.java", BusQrcodeCodeFragment$10.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"), 662);
    }

    BusQrcodeCodeFragment$10(BusQrcodeCodeFragment busQrcodeCodeFragment) {
        this.fragment = busQrcodeCodeFragment;
    }

    final static void onClickAdvice(BusQrcodeCodeFragment$10 listener, View view, JoinPoint joinPoint) {
        // The data is read before the popup closes; a missing result and one without card type
        // data both end in the toast instead of the records screen.
        BusQrcodeQueryCodeModel.Data queryData = listener.fragment.getQueryData();
        listener.fragment.popupWindow.dismiss();
        if (queryData == null || queryData.getCardTypeData() == null) {
            ToastUtils2.show(listener.fragment.getString(R.string.bus_qrcode_card_shortcut_cardno_toast));
        } else {
            // Goes through the fragment's static accessor because jumpToTransCard is private
            // there.
            BusQrcodeCodeFragment.accessJumpToTransCard(listener.fragment, queryData);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new OpenClickClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked ones included, leave onClick unchanged although
            // onClick declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to the erased type parameter T throws the original object as is; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
