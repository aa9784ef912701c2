/*
 * Click listener for a coupon card's more control. It sends the click through an around-advice
 * dispatcher before tracking it and opening the shopping coupon list. onClick wraps itself, the
 * clicked view and a join point built from the static part into a CouponMoreClosure and passes it
 * to EventDispatcher.aroundClick. The real work is in openShoppingCouponList, which the closure's
 * run reaches.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.ShoppingCouponActivity;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionSingleCouponModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class HomeSelectionSingleCouponBinder$2 implements View.OnClickListener {
    final HomeSelectionSingleCouponBinder binder;
    final HomeSelectionSingleCouponModel model;
    /**
     * The static initializer fills this before any instance exists, so onClick never sees it null.
     */
    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("HomeSelectionSingleCouponController.java",HomeSelectionSingleCouponBinder$2.class);staticPart = joinPointFactory.makeSJP("method-execution",joinPointFactory.makeMethodSig(
                "1", "onClick", "com.galvalio.o2o.business.home.controller.selection.HomeSelectionSingleCouponController$2","android.view.View","v","","void"), 62);}static {initJoinPoint();}


    HomeSelectionSingleCouponBinder$2(HomeSelectionSingleCouponBinder binder,HomeSelectionSingleCouponModel model){
        this.binder = binder;
        this.model = model;
    }
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // CouponMoreClosure.run casts the array back in this order: listener, then view, then
            // join point.
            EventDispatcher.getInstance().aroundClick(new CouponMoreClosure(new Object[]{this, view, Factory.makeJP(staticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked throwables from the around advice without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void openShoppingCouponList(HomeSelectionSingleCouponBinder$2 listener,View view,JoinPoint joinPoint){
        // Tracking comes before the launch, so the click is recorded even if starting the activity
        // throws.
        HomeTrackUtils.trackSelectedMoreCouponClick(listener.model.getId(), "");
        ShoppingCouponActivity.launch(view.getContext());
    }
}
