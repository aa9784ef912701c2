/*
 * Handles a tap on one recommended food store entry: it records a click statistic for the store's
 * id, then routes to the store's detail URL using the store view's context. The click is not
 * handled directly. onClick builds an AspectJ join point from a static part that the class
 * initializer prepares once. It hands a closure over the listener, view and join point to the
 * OnClickAgent aspect, and wraps that call in trace enter and exit events.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import com.galvalio.event.aspect.OnClickAgent;
import com.galvalio.o2o.business.home2.model.HomeFoodStoreModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodNearStoreClickListener implements View.OnClickListener
{
    /**
     * Shared by every instance and set once by initStaticParts, so each click only has to build
     * its own per-call join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final FoodNearStoreView storeView;
    final HomeFoodStoreModel model;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FoodNearStoreView.java", FoodNearStoreClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.FoodNearStoreView$1", "android.view.View", "v",
                "", "void"), 93);
    }

    FoodNearStoreClickListener(FoodNearStoreView storeView, HomeFoodStoreModel model)
    {
        this.storeView = storeView;
        this.model = model;
    }

    final static void handleClick(FoodNearStoreClickListener clickListener, View view, JoinPoint jp)
    {
        // Both steps read the model captured at construction, so every click on this listener
        // reports and opens the same store.
        HomeStatTracker.clickHomeFoodRecomShop(clickListener.model.getId());
        FFanRouter.route(clickListener.storeView.getContext(),clickListener.model.getDetailUrl());
    }

    // Runs handleClick through the click aspect by way of a closure bound to the join point.
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, view);
            OnClickAgent agent = OnClickAgent.aspectOf();
            // The order is listener, view, join point, matching the parameter order of
            // handleClick.
            Object[] args = {this, view, jp};
            agent.onClick(new FoodNearStoreViewClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // onClick cannot declare checked throwables, so any failure is rethrown as the same
            // object rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
