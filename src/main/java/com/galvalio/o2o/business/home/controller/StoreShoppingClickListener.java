/*
 * Handles a tap on a store-shopping item by passing it through the event dispatcher's around-click
 * advice. onClick builds a join point from the static pointcut, packs listener, view and join
 * point into a ShoppingClickClosure and gives it to EventDispatcher.aroundClick. When that closure
 * runs, handleClickBody debounces the tap, opens the item's detail URL through the router and asks
 * the owning controller to report the click.
 */
package com.galvalio.o2o.business.home.controller;

import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreShoppingModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StoreShoppingClickListener implements View.OnClickListener {

    final StoreShoppingModel.Item item;
    final StoreShoppingController controller;

    StoreShoppingClickListener(StoreShoppingController controller, StoreShoppingModel.Item item) {
        this.controller = controller;
        this.item = item;
    }

    static final void handleClickBody(StoreShoppingClickListener c, View view,
                                      JoinPoint joinPoint) {
        // Taps that come before the debouncer's interval has elapsed are dropped, so neither
        // navigation nor reporting happens for them.
        if (!ClickDebouncer.isIntervalElapsed()) {
            return;
        }
        Uri uri = Uri.parse(c.item.detailUrl);
        FFanRouter.route(AppContextHolder.getContext(), uri);
        // The kind of report comes from the controller's actionType, fixed when the controller was
        // built; reportAction maps each value to a tracking call.
        c.controller.reportAction(c.controller.actionType, c.item);
    }

    /**
     * The null initializer runs before the static block below because Java runs them in textual
     * order, so initPointcuts' assignment survives; moving the static block above this field would
     * leave pointcut null.
     */
    private static JoinPoint.StaticPart pointcut = null;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point records this listener as both this and target, with the view as its
            // only argument, and relies on the static block having set pointcut.
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            EventDispatcher.getInstance().aroundClick(new ShoppingClickClosure(
                    new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // aroundClick may throw any Throwable; rethrow throws it unchanged, and its
            // RuntimeException return type only lets this throw statement compile.
            throw rethrow(throwable);
        }
    }

    // rethrows the advice's throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initPointcuts() {
        Factory factory = new Factory("StoreShoppingController.java",
                StoreShoppingClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.home.controller.StoreShoppingController$1",
                "android.view.View", "v", "", "void"), 167);
    }

    static {
        initPointcuts();
    }
}
