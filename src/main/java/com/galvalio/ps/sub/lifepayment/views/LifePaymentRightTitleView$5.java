/*
 * Click listener for the popup's auto-withhold item. onClick traces entry, builds a JoinPoint and
 * passes a PopupWithholdClickClosure holding {this, view, join point} to
 * EventDispatcher.aroundClick. The closure calls dismissAndOpenWithhold.
 * LifePaymentRightTitleView$1.showPopup shows or hides this item each time the popup opens.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 自动代扣
 */
@NBSInstrumented
class LifePaymentRightTitleView$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final LifePaymentRightTitleView titleView;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LifePaymentRightTitleView.java", LifePaymentRightTitleView$5.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.views.LifePaymentRightTitleView$5",
                "android.view.View", "v", "", "void"), 132);
    }

    LifePaymentRightTitleView$5(LifePaymentRightTitleView outer) {
        titleView = outer;
    }

    /**
     * Needs the owner's popupWindow, which exists because this listener sits on a view inside it.
     * The join point is unused.
     */
    static final void dismissAndOpenWithhold(LifePaymentRightTitleView$5 listener, View view, JoinPoint joinPoint) {
        listener.titleView.popupWindow.dismiss();
        // Launches WithholdActivity and reports a stats event; no login check is made here, unlike
        // the record item.
        listener.titleView.openWithholdPage(view);
    }

    @Override
    public void onClick(View v) {
        try {
            // Trace exit runs only on normal return; a Throwable is rethrown unwrapped.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, clickJoinPoint};
            eventDispatcher.aroundClick(new PopupWithholdClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
