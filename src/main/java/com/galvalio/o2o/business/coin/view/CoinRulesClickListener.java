/*
 * Handles a click on the container's grade row. It opens a trace, wraps the click in a join point
 * built from a descriptor made once at class load, and gives the listener, view and join point to
 * the event dispatcher's aroundClick as a closure. openCoinRules takes those three values in the
 * same order. It makes the same coupon-service open call as the mall listener, with the same
 * argument and the owner's context, and then records a stat event.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class CoinRulesClickListener implements View.OnClickListener {
    /**
     * Set by the static block that follows. That block runs after this null initializer because
     * static initializers run in textual order, so the descriptor is ready before any click builds
     * a join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final MyCourtesyHeaderContainer owner;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MyCourtesyHeaderContainer.java", CoinRulesClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "",
                "android.view.View", "view", "", "void"), 97);
    }

    CoinRulesClickListener(MyCourtesyHeaderContainer owner) {
        this.owner = owner;
    }

    // The click body runs through the event dispatcher around the join point.
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            // A throwable from aroundClick skips onClickEventExit and leaves the method as it is,
            // through sneakyRethrow.
            dispatcher.aroundClick(new CoinRulesClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    static final void openCoinRules(CoinRulesClickListener listener, View view, JoinPoint joinPoint) {
        CouponServiceFactory.getModule().getService().open(listener.owner.getContext(), String.valueOf(10001));
        StatHelper.trackEvent("");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
