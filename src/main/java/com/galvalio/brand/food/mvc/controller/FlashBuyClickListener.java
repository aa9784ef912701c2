/*
 * Handles a tap on the food flash-buy view. onClick wraps the work in NBSEventTraceEngine enter
 * and exit calls, builds an AspectJ join point and passes a FoodFlashBuyClickClosure to
 * EventDispatcher.aroundClick, whose run method calls handleClick. handleClick opens
 * FoodFlashBuyActivity with FoodConfig.STATE_OFF and then records the promo goods tab statistic.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.activity.FoodFlashBuyActivity;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.config.FoodConfig;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FlashBuyClickListener implements View.OnClickListener{

    private static JoinPoint.StaticPart clickJoinPoint = null;

    final FoodFlashBuyViewController controller;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FoodFlashBuyViewController.java", FlashBuyClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.FoodFlashBuyViewController$1",
                        "android.view.View", "v", "", "void"), 44);
    }

    FlashBuyClickListener(FoodFlashBuyViewController controller) {
        this.controller = controller;
    }

    // 点击的实际处理，由切面闭包回调
    static final void handleClick(FlashBuyClickListener listener, View v, JoinPoint joinPoint) {
        // The activity is started from the clicked view's context, so the listener needs no stored
        // view or model.
        FoodFlashBuyActivity.start(v.getContext(), FoodConfig.STATE_OFF);
        CaterStats.trackHomePromoGoodsTab();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The state order this, v, joinPoint must match the casts in
            // FoodFlashBuyClickClosure.run.
            EventDispatcher.getInstance().aroundClick(
                    new FoodFlashBuyClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

};
