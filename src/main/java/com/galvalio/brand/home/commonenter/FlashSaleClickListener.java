/*
 * Handles a tap on the flash-sale header. onClick builds an AspectJ join point, packs listener,
 * view and join point into a FlashSaleClickClosure, and runs it through
 * EventDispatcher.aroundClick between NBSEventTraceEngine enter and exit calls. handleClick opens
 * the flash-buy page for the binder's type and logs a food or shopping statistic.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.home.type.Type;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 限时抢购列表点击事件
 */
@NBSInstrumented
class FlashSaleClickListener implements View.OnClickListener {

    final FlashSaleBinder binder;

    FlashSaleClickListener(FlashSaleBinder binder) {
        this.binder = binder;
    }

    static final void handleClick(FlashSaleClickListener listener, View v, JoinPoint jp) {
        // The binder's type is read at click time, so it reflects the latest setType on
        // FlashSaleBinder.
        BrandColorUtils.openFoodFlashBuy(v.getContext(), listener.binder.type);
        if (listener.binder.type == Type.FOOD) {
            CaterStats.trackHomePromoMore();
        } else {
            BrandStatHelper.trackShoppingBrandHomePromoMore();
        }
    }



    /**
     * This field is declared before the static block, so its null initializer runs first and
     * initJoinPoint's value is kept.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BrandFlashSaleController.java", FlashSaleClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.galvalio.brand.home.controller.BrandFlashSaleController$1",
                "android.view.View", "v", "", "void"), 84);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this,
                    this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            dispatcher.aroundClick(new FlashSaleClickClosure(state)
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable leaves onClick unwrapped through the type-parameter cast in rethrow,
            // and onClickEventExit is then skipped.
            throw rethrow(throwable);
        }
    }

    /** 原样重新抛出异常，不做包装 */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
