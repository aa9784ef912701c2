/*
 * Handles a click on the one-yuan buy entry. onClick builds a join point and passes a
 * FoodOneYuanBuyClickClosure over this listener, the view and the join point to
 * EventDispatcher.aroundClick, between trace enter and exit calls. When the closure runs,
 * performClick records the home one-yuan click through CaterStats and launches FoodOneBuyActivity
 * with the context held by AppContextHolder.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.activity.FoodOneBuyActivity;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodOneYuanBuyClickListener implements View.OnClickListener {
    final FoodOneYuanBuyController controller;

    FoodOneYuanBuyClickListener(FoodOneYuanBuyController controller) {
        this.controller = controller;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;
    
    static {
        initJoinPoints();
    }
    
    /**
     * Runs once from the static initializer, so onClickJoinPoint is set before any onClick builds
     * a join point from it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FoodOneYuanBuyViewController.java",
                FoodOneYuanBuyClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.food.mvc.controller.FoodOneYuanBuyViewController$2",
                "android.view.View", "v", "", "void"), 54);
    }

    /**
     * Reads neither the listener, the view nor the join point; the launch context comes from
     * AppContextHolder, not from the clicked view.
     */
    final static void performClick(FoodOneYuanBuyClickListener listener, View v, JoinPoint thisJoinPoint) {
        CaterStats.trackHomeOneYuan();
        FoodOneBuyActivity.launch(AppContextHolder.getContext());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point records this listener as both this and target, with the clicked view
            // as its argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new FoodOneYuanBuyClickClosure(
                    new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
