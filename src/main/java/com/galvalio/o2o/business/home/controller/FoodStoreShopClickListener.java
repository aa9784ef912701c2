/*
 * Handles a click on the store area of a food-store card by routing to the store's detail URL and
 * recording a store-article event with the store id and content id. onClick runs the work through
 * EventDispatcher.aroundClick, between trace-engine enter and exit calls. It uses a
 * FoodStoreShopClickClosure holding this listener, the view and a join point, and the closure's
 * run calls handleShopClick.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.galvalio.o2o.business.home.utils.FoodItemStatUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodStoreShopClickListener implements View.OnClickListener {
    /**
     * Built in the static block from a fixed signature and reused for each click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DiscoveryFoodStoreController controller;
    final DiscoveryFoodModel.Data.Store store;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DiscoveryFoodStoreController.java", FoodStoreShopClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.DiscoveryFoodStoreController$3",
                "android.view.View", "v", "", "void"), 84);
    }

    FoodStoreShopClickListener(DiscoveryFoodStoreController controller, DiscoveryFoodModel.Data.Store store) {
        this.controller = controller;
        this.store = store;
    }

    /**
     * Routing comes first, so the tracking call runs only if route returns normally.
     */
    static final void handleShopClick(FoodStoreShopClickListener listener, View v, JoinPoint joinPoint) {
        FFanRouter.route(v.getContext(), listener.store.getDetailUrl());
        // sourceType 0 picks the list-page id; every other value picks the other one.
        if (listener.controller.sourceType == 0) {
            FoodItemStatUtils.trackStoreArticleEvent("APP_CATE_GOURMETSHOP_LIST_SHOP", listener.store.getStoreId(), listener.store.getContentId());
        } else {
            FoodItemStatUtils.trackStoreArticleEvent("APP_CATE_GOURMETSHOP_SHOP", listener.store.getStoreId(), listener.store.getContentId());
        }
    }

    @Override
    public void onClick(View v) {
        // Any throwable, checked or not, leaves onClick unchanged through sneakyThrow.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            // the click body runs through the event aspect
            dispatcher.aroundClick(new FoodStoreShopClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable be thrown as is.
        throw (T) thrown;
    }
}
