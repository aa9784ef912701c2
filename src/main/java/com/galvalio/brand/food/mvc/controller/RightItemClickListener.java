/*
 * Handles a tap on the right classic-restaurant item. onClick reports entry and exit to
 * NBSEventTraceEngine and builds a JoinPoint from the static part made once in the static
 * initializer. It then hands a RightItemClickClosure to EventDispatcher.aroundClick. When the
 * closure runs, handleClick takes the second store in the controller's list and navigates to it.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
 class RightItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final HomeClassicsRestaurantController controller;

    RightItemClickListener(HomeClassicsRestaurantController controller) {
        this.controller = controller;
    }

    private static void initJoinPoint(){
        Factory factory = new Factory("HomeClassicsRestaurantViewController.java", RightItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.HomeClassicsRestaurantViewController$2", "android.view.View", "v", "", "void"), 75);
    }


    static {
        initJoinPoint();
    }

    static final void handleClick(RightItemClickListener listener, View v, JoinPoint jpRef){
        // Reads index 1 when the tap happens, not when the row was bound; String.valueOf turns the
        // store id into the string navigateToStore takes.
        listener.controller.navigateToStore(String.valueOf(listener.controller.storeListModel.getData().get(1).getStoreId()));
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);

            EventDispatcher.getInstance().aroundClick(new RightItemClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
