package com.galvalio.brand.food.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the negative button of FoodCommonDialog: closes the dialog, then tells the listener.
 * Runs through EventDispatcher.aroundClick via FoodCommonDialog2ClickClosure.
 */
@NBSInstrumented
class FoodCommonDialog$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final FoodCommonDialog dialog;

    static {
        Factory factory = new Factory("FoodCommonDialog.java", FoodCommonDialog$2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.view.FoodCommonDialog$2", "android.view.View", "v", "", "void"), 42);
    }

    FoodCommonDialog$2(FoodCommonDialog dialog) {
        this.dialog = dialog;
    }

    static final void handleClick(FoodCommonDialog$2 listener, View v, JoinPoint point) {
        listener.dialog.dismiss();
        if (listener.dialog.listener != null) {
            listener.dialog.listener.onNegativeClick();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new FoodCommonDialog2ClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }
}
