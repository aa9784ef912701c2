/*
 * Handles taps on a clickable food record row. onClick reports to the NBS trace engine, builds an
 * AspectJ join point from the static part made at class load, and hands a closure to
 * EventDispatcher.aroundClick. The closure's run calls handleClick, which opens the coupon list
 * and tracks the record's coupon id and type.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coupon.activity.MyCouponActivity;
import com.galvalio.o2o.business.home.model.MyFoodRecordModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodRecordClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final FoodRecordBinder binder;
    /**
     * Only couponId and couponType are read on click; the record's URL is not used.
     */
    final MyFoodRecordModel.Data.Record record;

    FoodRecordClickListener(FoodRecordBinder binder, MyFoodRecordModel.Data.Record record) {
        this.binder = binder;
        this.record = record;
    }

    // Click body, run by the event dispatcher through the closure
    static final void handleClick(FoodRecordClickListener listener, View view, JoinPoint joinPoint) {
        // There is no debounce check here, unlike the ad slide click, so each run opens the
        // activity.
        MyCouponActivity.start(view.getContext());
        HomeTrackUtils.trackMapAchieveMilestoneClick(listener.record.couponId, listener.record.couponType);
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MyFoodRecordController.java", FoodRecordClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.MyFoodRecordController$1", "android.view.View", "v", "", "void"), 59);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new FoodRecordClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Skipped when anything above throws; the throwable then passes through sneakyThrow
            // unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the throwable leaves without being wrapped.
        throw (T) thrown;
    }

}
