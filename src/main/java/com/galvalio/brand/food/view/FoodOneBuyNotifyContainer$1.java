package com.galvalio.brand.food.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on the reminder bar of FoodOneBuyNotifyContainer; runs through EventDispatcher.aroundClick
 * via FoodOneBuyNotifyContainer1ClickClosure.
 */
@NBSInstrumented
class FoodOneBuyNotifyContainer$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final FoodOneBuyNotifyContainer container;

    static {
        Factory factory = new Factory("FoodOneBuyNotifyContainer.java", FoodOneBuyNotifyContainer$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.food.view.FoodOneBuyNotifyContainer$1", "android.view.View", "v", "", "void"), 60);
    }

    FoodOneBuyNotifyContainer$1(FoodOneBuyNotifyContainer container) {
        this.container = container;
    }

    static final void handleClick(FoodOneBuyNotifyContainer$1 listener, View v, JoinPoint joinPoint) {
        listener.container.onRemindClick();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(
                new FoodOneBuyNotifyContainer1ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }
}
