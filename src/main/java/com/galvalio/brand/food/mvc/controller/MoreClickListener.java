/*
 * Handles a tap on the more link of the classic-restaurant block. onClick reports entry and exit
 * to NBSEventTraceEngine and builds a JoinPoint from the static part made once in the static
 * initializer. It then hands a MoreClickClosure over this listener, the view and that join point
 * to EventDispatcher.aroundClick. When the closure runs, handleClick records statistics for the
 * current city and plaza and then calls the controller's optional callback.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
 class MoreClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final HomeClassicsRestaurantController controller;
    MoreClickListener(HomeClassicsRestaurantController controller) {
        this.controller = controller;
    }

    private static void initJoinPoint(){
        Factory factory = new Factory("HomeClassicsRestaurantViewController.java", MoreClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.HomeClassicsRestaurantViewController$3", "android.view.View", "v", "", "void"), 91);
    }

    static {
        initJoinPoint();
    }

    static final void handleClick(MoreClickListener listener, View v, JoinPoint jpRef){
        // Statistics are recorded on every tap, before the callback check.
        CaterStats.trackHomeAll(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
        // The callback receives the tapped view; when none was set, the tap only records
        // statistics.
        if (null != listener.controller.clickListener) {
            listener.controller.clickListener.onClick(v);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);

            EventDispatcher.getInstance().aroundClick(new MoreClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
