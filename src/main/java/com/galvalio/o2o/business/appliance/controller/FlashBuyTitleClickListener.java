/*
 * Click handler for the flash-sale title bar. onClick brackets the click with NBSEventTraceEngine,
 * builds a JoinPoint from the static pointcut, and gives a FlashBuyTitleClosure holding the
 * listener, view and join point to EventDispatcher.aroundClick. When the closure runs, it calls
 * handleClick, which records the promo-area "more" stat and opens the product detail page for the
 * row's ad. The pointcut is created once in the static block and shared by every instance.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.appliance.helper.ApplianceNavigation;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.galvalio.o2o.business.appliance.model.FlashBuyAdRow;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FlashBuyTitleClickListener implements View.OnClickListener {
    final FlashBuyTitleBinder binder;
    final FlashBuyAdRow row;

    FlashBuyTitleClickListener(FlashBuyTitleBinder binder, FlashBuyAdRow row) {
        this.binder = binder;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            // The closure reads state[0], [1] and [2] back as listener, view and join point, so
            // this order must not change.
            EventDispatcher.getInstance().aroundClick(new FlashBuyTitleClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(FlashBuyTitleClickListener listener, View view, JoinPoint joinPoint) {
        ApplianceStats.trackPromoAreaMore();
        // Passes the ad id, then the section subtitle, then the section title, in that order. A
        // null AdInfo throws a NullPointerException here.
        ApplianceNavigation.openProductDetail(view.getContext(), listener.row.getAdInfo().getAdId(),listener.row.getSectionSubtitle(),listener.row.getSectionTitle());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable leave onClick unchanged without a throws clause.
        throw (T) thrown;
    }

    static {
        // Assigns pointcut during class initialization. The later field declaration has no
        // initializer and keeps this value.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FlashBuyTitleBarController.java", FlashBuyTitleClickListener.class);
        // The single static part for a public void onClick(View v) execution, reused for every
        // click.
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.controller.FlashBuyTitleBarController$1", "android.view.View", "v", "", "void"), 56);
    }

    private static JoinPoint.StaticPart pointcut;
}
