/*
 * Click listener for a single-coupon card that sends its click through an around-advice dispatcher
 * before going to the coupon's detail URL. onClick records trace entry, then wraps itself, the
 * view and a join point in a CouponDetailClosure and hands it to EventDispatcher.aroundClick. The
 * navigation itself lives in routeToDetail, which the closure's run calls.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionSingleCouponModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class HomeSelectionSingleCouponBinder$1 implements View.OnClickListener {
    final HomeSelectionSingleCouponBinder binder;
    final HomeSelectionSingleCouponModel model;
    /**
     * The static initializer builds this once, so every click reuses the same join-point
     * description.
     */
    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("HomeSelectionSingleCouponController.java",HomeSelectionSingleCouponBinder$1.class);staticPart = joinPointFactory.makeSJP("method-execution",joinPointFactory.makeMethodSig(
                 "1", "onClick", "com.galvalio.o2o.business.home.controller.selection.HomeSelectionSingleCouponController$1","android.view.View","v","","void"), 56);}static {initJoinPoint();}

    HomeSelectionSingleCouponBinder$1(HomeSelectionSingleCouponBinder binder,HomeSelectionSingleCouponModel model){
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The trace exit below is recorded only when aroundClick returns normally. A throwable
            // skips it and goes to the catch.
            EventDispatcher.getInstance().aroundClick(new CouponDetailClosure(new Object[]{this, view, Factory.makeJP(staticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked throwables from the around advice without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * It uses the model captured when the card was bound, so a later bind does not change where an
     * earlier listener routes.
     */
    static final void routeToDetail(HomeSelectionSingleCouponBinder$1 listener, View view,JoinPoint joinPoint){
        FFanRouter.route(view.getContext(),listener.model.getDetailUrl());
    }
}
