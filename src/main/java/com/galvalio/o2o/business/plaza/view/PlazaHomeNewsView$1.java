/*
 * Click listener for the news panel that wraps each click in NBSEventTraceEngine enter and exit
 * calls and passes an AspectJ join point, built from the listener and view, to
 * EventDispatcher.aroundClick through an invoker. handleClick does the work: it opens
 * ShoppingNewsListActivity for the stored category and records a tracking event. The static part
 * is built once at class load, before any click, and any throwable is rethrown unchanged.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.ShoppingNewsListActivity;
import com.galvalio.o2o.business.plaza.utils.PlazaBrandTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
 class PlazaHomeNewsView$1 implements View.OnClickListener {

    final PlazaHomeNewsView homeView;
    /**
     * Category handed on to the list screen exactly as bind received it; nothing here checks it
     * for null.
     */
    final String categoryId;

    PlazaHomeNewsView$1(PlazaHomeNewsView newsView, String id) {
        homeView = newsView;
        categoryId = id;

    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new PlazaHomeNewsClick1Invoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; a throw skips it and goes to the
            // catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw in front only lets the method end here without
            // a return value.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(PlazaHomeNewsView$1 listener, View view, JoinPoint joinPoint) {
        // Uses the panel's own context to start the list screen, then records the news tracking
        // event.
        ShoppingNewsListActivity.launch(listener.homeView.getContext(), listener.categoryId);
        PlazaBrandTracker.trackNews();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaHomeNewsView.java", PlazaHomeNewsView$1.class);
        // Signature of onClick(View) returning void, shared by every join point made in onClick.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaHomeNewsView$1", "android.view.View", "v", "", "void"), 83);
    }

    // rethrows a checked throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load, so onClickStaticPart is set before onClick can build a join
        // point.
        initStaticParts();
    }

    private static JoinPoint.StaticPart onClickStaticPart;
}
