/*
 * Forwards a click on the error tip to the retry listener given to PlazaErrorTipView.show. onClick
 * traces the click, builds a join point from the class-wide static part, and hands the listener,
 * view and join point to a closure for EventDispatcher.aroundClick, which leads to onClickBody.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the error tip: asks the listener to retry.
 */
@NBSInstrumented
class PlazaErrorTipView$1 implements View.OnClickListener {
    /**
     * Created once when the class loads, before onClick can use it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlazaErrorTipView tipView;
    /**
     * Never null, because show builds this listener only for a non-null retry listener.
     */
    final PlazaErrorTipView.OnRetryListener listener;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaErrorTipView.java", PlazaErrorTipView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaErrorTipView$1", "android.view.View", "v",
                "", "void"), 51);
    }

    PlazaErrorTipView$1(PlazaErrorTipView tipView, PlazaErrorTipView.OnRetryListener listener) {
        this.tipView = tipView;
        this.listener = listener;
    }

    // click handling, run by the event aspect around onClick
    static final void onClickBody(PlazaErrorTipView$1 clickListener, View view, JoinPoint joinPoint) {
        clickListener.listener.onRetry();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new PlazaErrorTipViewClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows checked and unchecked throwables alike without wrapping, through the unchecked cast
     * to T.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
