/*
 * Handles a click on a queue list store row. onClick builds a join point and hands a
 * FoodQueueListItemClickClosure holding this listener, the view and the join point to
 * EventDispatcher.aroundClick, between trace enter and exit calls. When the closure runs,
 * performClick records the store id through CaterStats and asks the controller to open the store's
 * detail page from the clicked view.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.FoodQueueListModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodQueueListItemClickListener implements View.OnClickListener {
    /**
     * Both fields are fixed per bound row; item supplies the store id and the detail URL data read
     * at click time.
     */
    final FoodQueueListItemController controller;
    final FoodQueueListModel.Item item;

    FoodQueueListItemClickListener(FoodQueueListItemController controller, FoodQueueListModel.Item item) {
        this.controller = controller;
        this.item = item;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Called once by the static initializer; onClickJoinPoint stays null until it runs.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FoodQueueListItemController.java",
                                                        FoodQueueListItemClickListener.class);
        onClickJoinPoint =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                                                        "com.galvalio.brand.food.mvc.controller.FoodQueueListItemController$1",
                                                        "android.view.View", "v", "", "void"),
                          136);
    }

    /**
     * The view is passed on so the controller can find the hosting activity from it; the join
     * point is not read.
     */
    final static void performClick(FoodQueueListItemClickListener listener, View v, JoinPoint thisJoinPoint) {
        CaterStats.trackQueueHomeStoreClick(listener.item.getId());
        listener.controller.openDetailUrl(v, listener.item);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point names this listener as this and target, with the clicked view as its
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new FoodQueueListItemClickClosure(
                                                              new Object[] { this,
                                                                             v, joinPoint
                                                              }).linkClosureAndJoinPoint(69648));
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
