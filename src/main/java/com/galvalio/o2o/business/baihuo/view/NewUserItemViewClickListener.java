/*
 * Click listener for NewUserItemView that does no work of its own. onClick reports the click to a
 * trace engine, builds an AspectJ join point from a static part made once, and passes an invoker
 * closure to EventDispatcher's around-click hook. onClickAdvice is empty.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * NewUserItemView的视图点击事件处理类
 */
@NBSInstrumented
class NewUserItemViewClickListener implements View.OnClickListener {

    /**
     * NewUserItemView对象
     */
    final NewUserItemView owner;

    NewUserItemViewClickListener(NewUserItemView owner) {
        this.owner = owner;
    }

    /**
     * Shared by every instance and set in the static block; a failure there surfaces as a class
     * initialization error.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("NewUserItemView.java", NewUserItemViewClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.view.NewUserItemView$1", "android.view.View", "v", "", "void"), 29);
    }

    static final void onClickAdvice(NewUserItemViewClickListener listener, View view, JoinPoint clickJoinPoint) {
        // the click itself does nothing; it is only traced
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Each click gets a fresh join point with this listener as this and target and the
            // clicked view as its argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new NewUserItemClickInvoker(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            // Reached only when the dispatch returns; a throw skips it and is passed on by the
            // catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // the around advice may throw checked exceptions; pass them on unchanged
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
