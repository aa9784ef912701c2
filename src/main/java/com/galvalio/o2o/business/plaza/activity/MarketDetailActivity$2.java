/*
 * Handles the floating-ball click on the market detail screen. onClick puts this listener, the
 * clicked view and a join point into a MarketFloatingBallClickClosure and passes it to
 * EventDispatcher.aroundClick, with NBSEventTraceEngine enter and exit calls around it. The
 * closure's run method calls showFloatingBall, which shows the floating ball on the owning
 * activity. onClickStaticPart is filled once in the static initializer.
 */
package com.galvalio.o2o.business.plaza.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.floatingball.controller.FloatingBallController;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * floating ball
 */
@NBSInstrumented
class MarketDetailActivity$2 implements View.OnClickListener {

    /**
     * This is the only state showFloatingBall reads, and the view and join point go unused there.
     */
    final MarketDetailActivity activity;

    MarketDetailActivity$2(MarketDetailActivity activity) {
        this.activity = activity;
    }

    static final void showFloatingBall(MarketDetailActivity$2 listener, View view, JoinPoint joinPoint) {
        FloatingBallController.show(listener.activity);
    }

    private static JoinPoint.StaticPart onClickStaticPart;
    private static void initStaticParts() {
        Factory factory = new Factory("MarketDetailActivity.java", MarketDetailActivity$2.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.activity.MarketDetailActivity$2", "android.view.View", "view", "", "void"), 145);
    }

    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // If aroundClick throws, onClickEventExit does not run and the Throwable is rethrown
            // unchanged.
            EventDispatcher.getInstance().aroundClick(new MarketFloatingBallClickClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows whatever the dispatcher throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }
}
