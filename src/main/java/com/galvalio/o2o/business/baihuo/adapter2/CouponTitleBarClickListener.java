/*
 * Handles taps on the coupon section's title bar. onClick builds a join point from the static part
 * prepared once in the class initializer. It packs this listener, the view and the join point into
 * a CouponTitleBarClosure and passes that to the EventDispatcher's around-click advice, with trace
 * engine enter and exit calls around it. When the advice proceeds, handleClick records a statistic
 * and routes to the coupon list for the current plaza.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CouponTitleBarClickListener implements android.view.View.OnClickListener {

    final CouponTitleBarBinder binder;

    CouponTitleBarClickListener(CouponTitleBarBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        try {
            com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            dispatcher.aroundClick(new CouponTitleBarClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648)); com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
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
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CouponTitleBarController.java", CouponTitleBarClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.controller.CouponTitleBarController$1", "android.view.View", "view", "", "void"), 34);
    }

    static final void handleClick(CouponTitleBarClickListener controller, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
        DepartmentStoreStats.trackCouponMore();

        // The plaza id is read from PlazaManager when the tap happens, not at bind time, so a
        // plaza change after binding is picked up.
        String currentPlazaId = PlazaManager.getInstance().getCurrentPlazaId();
        // Builds a query such as "?plazaId=123&prePage=DEPARTMENTSTORE_DEPARTMENTDETAIL_SW", with
        // the id appended as is.
        String query = "?plazaId=" + currentPlazaId + "&prePage=DEPARTMENTSTORE_DEPARTMENTDETAIL_SW";
        Uri uri = Uri.parse("wandafeifanapp://Coupons" + query);
        FFanRouter.route(view.getContext(), uri);
    }
    
}
