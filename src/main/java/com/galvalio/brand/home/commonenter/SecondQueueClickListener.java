/*
 * Handles clicks on the queue entry of the pay and queue module. onClick surrounds the click with
 * trace enter and exit calls, builds an AspectJ join point from a static part prepared once by the
 * static initializer, and hands the EventDispatcher a SecondQueueClickClosure whose run calls
 * onSecondQueueClickImpl. That method navigates by code 204 with the binder's context and records
 * a queue banner stats event.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.catering.FoodViewUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SecondQueueClickListener implements View.OnClickListener {
    /**
     * Null until the static block calls initStaticPart; onClick hands it to makeJP.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Provides the context for navigation; PayQueueBinder attaches this listener only to entries
     * tagged "204".
     */
    final PayQueueBinder binder;

    SecondQueueClickListener(PayQueueBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // SecondQueueClickClosure reads back this order: the listener, then the view, then the
            // join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatchClick(new SecondQueueClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked or unchecked, a throwable from tracing or dispatch propagates from onClick
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Actual click handling, invoked through SecondQueueClickClosure by the event dispatcher.
    static final void onSecondQueueClickImpl(SecondQueueClickListener listener, View v, JoinPoint joinPoint) {
        // The code 204 matches the tag PayQueueBinder checks before attaching this listener.
        FoodViewUtils.navigateByCode(listener.binder.context, 204);
        CaterStats.trackHomeFixBannerQueue();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("FoodPayQueueViewController.java", SecondQueueClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 81);
    }

    static {
        initStaticPart();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
