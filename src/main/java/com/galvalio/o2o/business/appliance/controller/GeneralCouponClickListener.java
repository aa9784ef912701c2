/*
 * Handles a tap on the merchant coupon banner. onClick puts the listener, the tapped View and a
 * JoinPoint built from the class's static part into a GeneralCouponClickClosure, and passes it to
 * EventDispatcher's around advice between the NetworkBench trace enter and exit calls. The closure
 * calls onClickBody, which records the coupon-area stat and opens the entity's URL in an H5 page.
 * The static part is built once in the static initializer, before any click can reach onClick.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GeneralCouponClickListener implements View.OnClickListener {
    final GeneralCouponController controller;
    /**
     * Coupon bound by GeneralCouponController; onClickBody reads its URL when the banner is
     * tapped, not when the listener is constructed.
     */
    final DianqiDetailResponseModel.GeneralCouponEntity entity;

    GeneralCouponClickListener(GeneralCouponController controller, DianqiDetailResponseModel.GeneralCouponEntity entity) {
        this.controller = controller;
        this.entity = entity;
    }

    static final void onClickBody(GeneralCouponClickListener controller, View v, JoinPoint joinPoint) {
        ApplianceStats.trackGenCouponArea();
        // The H5 page is launched with the Activity that ActivityUtils finds from the tapped View.
        H5Service.getH5Service().withActivity(ActivityUtils.findActivity(v))
                .setUrl(controller.entity.getUrl())
                .open();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.aspectOf().onClickAround(new GeneralCouponClickClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass through rethrow without wrapping, and
            // onClickEventExit is skipped whenever anything is thrown.
            throw rethrow(throwable);
        }
    }

    // rethrows the advice's checked Throwable unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GeneralCouponController.java", GeneralCouponClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.controller.GeneralCouponController$1", "android.view.View", "view", "", "void"), 31);
    }
    /**
     * Must stay without an initializer: static initializers run in textual order, so one here
     * would run after the static block and reset the value ajc$preClinit assigned.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
}
