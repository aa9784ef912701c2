/*
 * Click listener for the title's standalone help button. onClick traces entry, builds a JoinPoint
 * from the static part and passes a HelpClickClosure holding {this, view, join point} to
 * EventDispatcher.aroundClick. The closure calls openHelp, which delegates to the owner's
 * openHelpPage.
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
class LifePaymentRightTitleView$2 implements View.OnClickListener {
    /**
     * One static part per class, made at class load and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final LifePaymentRightTitleView titleView;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LifePaymentRightTitleView.java", LifePaymentRightTitleView$2.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.views.LifePaymentRightTitleView$2",
                "android.view.View", "view", "", "void"), 97);
    }

    LifePaymentRightTitleView$2(LifePaymentRightTitleView outer) {
        titleView = outer;
    }

    /**
     * The join point parameter is unused; the view supplies the context for building the help URL.
     */
    static final void openHelp(LifePaymentRightTitleView$2 listener, View view, JoinPoint joinPoint) {
        listener.titleView.openHelpPage(view);
    }

    @Override
    public void onClick(View view) {
        try {
            // Trace exit is reached only if aroundClick returns normally; a Throwable is rethrown
            // unwrapped via sneakyThrow.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] state = {this, view, clickJoinPoint};
            eventDispatcher.aroundClick(new HelpClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
