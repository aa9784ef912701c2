/*
 * Click listener for the active buy button shown when stock is positive and buying is open.
 * dispatchClick does not place an order here; it calls controller.openDetail with the stored
 * context and model, which tracks the tap and opens the detail page. onClick surrounds the click
 * with NBSEventTraceEngine enter and exit calls and hands EventDispatcher.aroundClick a closure
 * built from the listener, the view and an AspectJ join point.
 */
package com.galvalio.brand.food.mvc.controller;

import android.content.Context;
import android.view.View;

import com.galvalio.brand.food.model.FoodFlashBuyGoodsListModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/** Buy-button listener for the start-buy state — routes to open detail page. */
@NBSInstrumented
class StartBuyClickListener implements View.OnClickListener {
    final FoodFlashBuyListItemController controller;
    final Context context;
    final FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel model;

    StartBuyClickListener(FoodFlashBuyListItemController controller, Context context, FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel model) {
        this.controller = controller;
        this.context = context;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new StartBuyClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike leave onClick unchanged through the generic
            // rethrow cast.
            throw rethrow(throwable);
        }
    }

    static final void dispatchClick(StartBuyClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        listener.controller.openDetail(listener.context, listener.model);
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    /**
     * The static block calls this once, so the static join point part is in place before any
     * click.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("FoodFlashBuyListItemViewController.java", StartBuyClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 257);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
