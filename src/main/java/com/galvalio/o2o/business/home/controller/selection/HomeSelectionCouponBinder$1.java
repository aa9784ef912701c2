/*
 * Handles a tap on a coupon card. onClick records trace enter and exit, builds a join point from
 * the static part prepared at class load, and passes a CouponClickClosure holding listener, view
 * and join point to EventDispatcher.aroundClick. The closure calls onClickBody, which routes to
 * the model's detail URL and then tracks the tap by position.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionCouponModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeSelectionCouponBinder$1 implements View.OnClickListener {
    /**
     * Describes onClick's execution; ajc$preClinit sets it when the class initializes, and every
     * click reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final HomeSelectionCouponBinder binder;
    final HomeSelectionCouponModel model;

    HomeSelectionCouponBinder$1(HomeSelectionCouponBinder binder, HomeSelectionCouponModel model) {
        this.binder = binder;
        this.model = model;
    }

    static final void onClickBody(HomeSelectionCouponBinder$1 listener, View v, JoinPoint joinPoint) {
        // There is no debounce, so each tap routes again through FFanRouter with the view's
        // context.
        FFanRouter.route(v.getContext(), listener.model.getDetailUrl());
        // The position is turned into a string by concatenation, so 2 becomes "2".
        HomeSelectionTrackUtils.trackPromotionClick("" + listener.model.getPosition());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The array literal keeps the listener, view, join point order that
            // CouponClickClosure.run expects.
            dispatcher.aroundClick(new CouponClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            // This exit call is skipped when the dispatch throws, because it sits in the try.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked cast through the type parameter, so the caught throwable leaves onClick
        // unchanged.
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeSelectionCouponController.java", HomeSelectionCouponBinder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.controller.selection.HomeSelectionCouponController$1",
                "android.view.View", "v", "", "void"), 47);
    }

    static {
        ajc$preClinit();
    }
}
