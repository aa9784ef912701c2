/*
 * Click listener for the popup's help item. onClick traces entry, builds a JoinPoint and passes a
 * PopupHelpClickClosure holding {this, view, join point} to EventDispatcher.aroundClick. The
 * closure calls dismissAndOpenHelp, so the menu opens the same help page as the standalone button.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 帮助
 */
@NBSInstrumented
class LifePaymentRightTitleView$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final LifePaymentRightTitleView titleView;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LifePaymentRightTitleView.java", LifePaymentRightTitleView$4.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.views.LifePaymentRightTitleView$4",
                "android.view.View", "view", "", "void"), 125);
    }

    LifePaymentRightTitleView$4(LifePaymentRightTitleView outer) {
        titleView = outer;
    }

    /**
     * Relies on the owner's popupWindow being set, which holds because this listener is attached
     * only to a view inside that popup. The join point is unused.
     */
    static final void dismissAndOpenHelp(LifePaymentRightTitleView$4 listener, View view, JoinPoint joinPoint) {
        listener.titleView.popupWindow.dismiss();
        // The view's context is used both for the URL string and for the activity lookup.
        listener.titleView.openHelpPage(view);
    }

    @Override
    public void onClick(View view) {
        try {
            // Trace exit is skipped when a Throwable escapes; it is rethrown unwrapped.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] state = {this, view, clickJoinPoint};
            eventDispatcher.aroundClick(new PopupHelpClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
