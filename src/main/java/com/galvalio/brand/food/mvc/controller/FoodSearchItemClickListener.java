/*
 * Handles a tap on one keyword-search result. onClick reports entry and exit to
 * NBSEventTraceEngine and builds a JoinPoint from the shared static part. It then hands a
 * FoodSearchClickClosure over this listener, the view and that join point to
 * EventDispatcher.aroundClick. When the closure runs, handleClick records the store id with
 * CaterStats and asks the controller to open the store detail for the model captured at bind time.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.KeyWordSearchDataModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
 class FoodSearchItemClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every instance; makeJP needs it to be set
     * before the first click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final FoodSearchListItemController controller;
    final KeyWordSearchDataModel model;
    FoodSearchItemClickListener(FoodSearchListItemController controller, KeyWordSearchDataModel model) {
        this.controller = controller;
        this.model = model;
    }

    private static void initJoinPoint(){

        Factory factory = new Factory("FoodSearchListItemController.java", FoodSearchItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.FoodSearchListItemController$1", "android.view.View", "v", "", "void"), 93);
    }

    static {
        initJoinPoint();
    }

    /**
     * Reached through the closure; the listener supplies the controller and model captured when
     * the row was bound.
     */
    static final void handleClick(FoodSearchItemClickListener listener, View v, JoinPoint jpRef){
        CaterStats.trackStoreListStore(listener.model.getId());
        
        listener.controller.openStoreDetail(listener.model);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);

            EventDispatcher.getInstance().aroundClick(new FoodSearchClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If anything throws, onClickEventExit is skipped and the throwable propagates
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the around advice without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
