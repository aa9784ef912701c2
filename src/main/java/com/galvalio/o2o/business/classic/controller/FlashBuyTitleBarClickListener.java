/*
 * Handles taps on the flash-buy title bar. onClick packs this listener, the view and a join point
 * into a FlashBuyClickClosure and passes it to EventDispatcher.aroundClick between NBS trace enter
 * and exit calls. The closure's run calls onClickBody, and any throwable from the dispatch is
 * rethrown unchanged.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.classic.helper.ClassicNavigator;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FlashBuyTitleBarClickListener implements View.OnClickListener {

    final FlashBuyTitleBinder binder;

    FlashBuyTitleBarClickListener(FlashBuyTitleBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v,this);
            // The array order (listener, view, join point) must match the casts in
            // FlashBuyClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new FlashBuyClickClosure(new Object[]{
                    this, v, Factory.makeJP(joinPointStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            // This exit call is skipped when aroundClick throws, because control goes straight to
            // the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(FlashBuyTitleBarClickListener listener, View v, JoinPoint thisJoinPoint) {
        // Records the promotion-more statistic first, then opens the shopping service for the
        // current city id taken from PlazaManager.
        ClassicStatHelper.statPromotionMore();
        ClassicNavigator.openShoppingService(v.getContext(), PlazaManager.getInstance().getCurrentCityId());
    }

    /**
     * Built once by the static initializer at class load, so it already exists before any onClick
     * builds a join point from it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPointStaticPart();
    }

    private static void initJoinPointStaticPart() {
        Factory factory = new Factory("FlashBuyTitleBarController.java", FlashBuyTitleBarClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.controller.FlashBuyTitleBarController$2", "android.view.View", "v", "", "void"), 64);
    }

    // rethrows whatever the around advice throws without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
