/*
 * Handles taps on one flash-sale item view. onClick wraps the click in a FlashBuyClickClosure and
 * gives the linked join point to EventDispatcher. When that closure runs, openFlashBuyActivity
 * opens the flash-buy screen from the item view's Context and then records a flash-buy click
 * statistic. Each item view gets its own listener from FoodFlashBuyItemViewController, and the
 * listener holds that view for its Context. The join-point description is static and built once
 * per class load.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.activity.FoodFlashBuyActivity;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.config.FoodConfig;
import com.galvalio.brand.food.mvc.view.FoodFlashBuyItemView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FlashBuyItemClickListener implements View.OnClickListener {
    /**
     * Filled by the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final FoodFlashBuyItemViewController controller;
    /**
     * The bound item view; its Context starts the activity, rather than the View passed to
     * onClick.
     */
    final FoodFlashBuyItemView itemView;

    static {
        initStaticParts();
    }

    // Describes the woven onClick execution join point.
    private static void initStaticParts() {
        Factory factory = new Factory("FoodFlashBuyItemViewController.java", FlashBuyItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.FoodFlashBuyItemViewController$1",
                "android.view.View", "v", "", "void"), 38);
    }

    FlashBuyItemClickListener(FoodFlashBuyItemViewController controller, FoodFlashBuyItemView itemView) {
        this.controller = controller;
        this.itemView = itemView;
    }

    /**
     * The activity starts before the statistic is sent, and the same fixed source constant is used
     * for every item; view and joinPoint are not read.
     */
    static final void openFlashBuyActivity(FlashBuyItemClickListener listener, View view, JoinPoint joinPoint) {
        FoodFlashBuyActivity.start(listener.itemView.getContext(), FoodConfig.FLASH_BUY_SOURCE);
        CaterStats.trackFlashBuyClick();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Built per click from the shared static part, with the tapped View as the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            // Slot order must match the casts in FlashBuyClickClosure.run.
            Object[] state = {this, v, joinPoint};
            // openFlashBuyActivity runs only if the dispatcher proceeds this join point, because
            // that calls the closure's run.
            eventDispatcher.aroundClick(new FlashBuyClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable leaves onClick as it was thrown, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
