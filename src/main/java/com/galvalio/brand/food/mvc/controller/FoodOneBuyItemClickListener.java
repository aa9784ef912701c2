/*
 * Handles a click on a one-buy goods item. onClick opens a trace event, builds a join point for
 * the click, and wraps this listener, the view and the join point in a FoodOneBuyClickClosure that
 * it hands to EventDispatcher.aroundClick. When the closure runs, performClick records the goods
 * and promotion ids through CaterStats and asks the owning controller to handle the item. The join
 * point's static part is built once, when the class loads.
 */
package com.galvalio.brand.food.mvc.controller;

import android.content.Context;
import android.view.View;

import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.FoodOneBuyGoodsListModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodOneBuyItemClickListener implements View.OnClickListener {

    /**
     * Controller, model and context are fixed for the listener's life, and performClick reads all
     * three when the click lands.
     */
    final FoodOneBuyListItemController controller;
    final Context context;
    final FoodOneBuyGoodsListModel.GoodsListDataModel.ListItemModel model;

    FoodOneBuyItemClickListener(FoodOneBuyListItemController controller,
            FoodOneBuyGoodsListModel.GoodsListDataModel.ListItemModel model, Context context) {
        this.controller = controller;
        this.model = model;
        this.context = context;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static initializer, so onClickJoinPoint is set before any onClick can use
     * it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FoodOneBuyListItemViewController.java",
                                                        FoodOneBuyItemClickListener.class);
        onClickJoinPoint =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                                                        "com.galvalio.brand.food.mvc.controller.FoodOneBuyListItemViewController$2",
                                                        "android.view.View", "v", "", "void"),
                          96);
    }

    /**
     * Reached through the closure's run, which passes the listener as its first argument; the view
     * and join point arguments are not read here.
     */
    final static void performClick(FoodOneBuyItemClickListener listener, View v, JoinPoint thisJoinPoint) {
        CaterStats.trackOneYuanGoodsClick(listener.model.getGoodsId(),listener.model.getPromotionId());
        listener.controller.onItemClicked(listener.context, listener.model);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point records this listener as both this and target, with the clicked view
            // as its argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new FoodOneBuyClickClosure(
                                                              new Object[] { this, v,
                                                                             joinPoint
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
