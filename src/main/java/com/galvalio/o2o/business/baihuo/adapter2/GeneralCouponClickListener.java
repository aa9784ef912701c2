/*
 * Handles taps on the general coupon view. onClick builds a join point from the static part
 * prepared once in the class initializer. It packs this listener, the view and the join point into
 * a GeneralCouponClosure and passes that to the EventDispatcher's around-click advice, with trace
 * engine enter and exit calls around it. When the advice proceeds, handleClick records a statistic
 * and opens the entity's URL as an H5 page.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.baihuo.model.BaihuoDetailResponseModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GeneralCouponClickListener implements android.view.View.OnClickListener {

    final GeneralCouponBinder binder;
    /**
     * Captured at bind time; its URL is read only when the view is tapped.
     */
    final BaihuoDetailResponseModel.GeneralCouponEntity entity;

    GeneralCouponClickListener(GeneralCouponBinder binder, BaihuoDetailResponseModel.GeneralCouponEntity entity) {
        this.binder = binder;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        try {
            com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            dispatcher.aroundClick(new GeneralCouponClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648)); com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked throwables from the advice leave onClick unchanged, although onClick
            // declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows whatever the around advice throws without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart;

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GeneralCouponController.java", GeneralCouponClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.controller.GeneralCouponController$1", "android.view.View", "view", "", "void"), 32);
    }

    static final void handleClick(GeneralCouponClickListener controller, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
        DepartmentStoreStats.trackGenCoupon();
        // The H5 page is opened for the activity found from the tapped view, so the view must be
        // attached to an activity's hierarchy.
        H5Service.getH5Service().forContext(ActivityUtils.findActivity(view)).url(controller.entity.getUrl()).open();
    }
}
