/*
 * Click listener for a shopping store item. onClick wraps itself, the view and a fresh JoinPoint
 * in a FoodShoppingClickClosure and passes it to EventDispatcher.aroundClick between the NBS trace
 * enter and exit calls. The closure's run calls openDetail, which routes to the item's detailUrl
 * through FFanRouter with the application context, but only when ClickDebouncer.isIntervalElapsed
 * returns true.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FoodStoreShoppingModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodShoppingController$1 implements View.OnClickListener {
    final FoodStoreShoppingModel.Item item;
    final FoodShoppingController controller;

    /**
     * Static part built once at class load and shared by all instances for every click's
     * JoinPoint.
     */
    private static JoinPoint.StaticPart pointcut = null;

    static {
        Factory factory = new Factory("FoodShoppingController.java", FoodShoppingController$1.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.FoodShoppingController$1", "android.view.View", "v", "", "void"), 157);
    }

    FoodShoppingController$1(FoodShoppingController controller, FoodStoreShoppingModel.Item item) {
        this.controller = controller;
        this.item = item;
    }

    static final void openDetail(FoodShoppingController$1 listener, View v, JoinPoint joinPoint) {
        // When isIntervalElapsed returns false the click does nothing; detailUrl is read at click
        // time from the item captured at bind.
        if(ClickDebouncer.isIntervalElapsed()){
            Uri uri = Uri.parse(listener.item.detailUrl);
            FFanRouter.route(AppContextHolder.getContext(), uri);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
            // The array order listener, view, JoinPoint must match the casts in
            // FoodShoppingClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new FoodShoppingClickClosure(new Object[] {
                    this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Because onClickEventExit sits inside the try, a throwable from aroundClick skips the
            // exit call and is rethrown unchanged, checked or not.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
