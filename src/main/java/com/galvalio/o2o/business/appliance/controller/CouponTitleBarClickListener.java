/*
 * Click handler for the coupon section's title bar. onClick brackets the click with
 * NBSEventTraceEngine, builds a JoinPoint from the static pointcut, and gives a
 * CouponTitleBarClosure holding the listener, view and join point to EventDispatcher.aroundClick.
 * When the closure runs, it calls handleClick, which records the coupon-area "more" stat and opens
 * the plaza service page. The pointcut is created once, in the static block, and shared by every
 * instance.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.appliance.helper.ApplianceNavigation;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponTitleBarClickListener implements View.OnClickListener {
    final CouponTitleBarBinder binder;

    CouponTitleBarClickListener(CouponTitleBarBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view,this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            // The state array order must match the indices CouponTitleBarClosure.run casts back.
            EventDispatcher.getInstance().aroundClick(new CouponTitleBarClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(CouponTitleBarClickListener listener, View view, JoinPoint joinPoint) {
        ApplianceStats.trackCouponAreaMore();
        // The plaza id is read from PlazaManager when the click happens, not when the bar was
        // bound. The target therefore follows the current plaza at that moment.
        ApplianceNavigation.openPlazaService(view.getContext(), PlazaManager.getInstance().getCurrentPlazaId(),"APPLIANCE_APPLIANCEDETAIL_SW");
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast is erased, the original throwable, checked or not, leaves onClick
        // unchanged.
        throw (T) thrown;
    }

    static {
        // Sets pointcut during class initialization. The field declared below has no initializer,
        // so the value is kept.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CouponTitleBarController.java", CouponTitleBarClickListener.class);
        // The single static part for a public void onClick(View) execution, reused by every join
        // point made in onClick.
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.controller.CouponTitleBarController$1", "android.view.View", "view", "", "void"), 33);
    }

    private static JoinPoint.StaticPart pointcut;
}
