/*
 * Handles taps on the coupon title bar by routing them through EventDispatcher.aroundClick.
 * onClick packs this listener, the view and a join point into a CouponClickClosure, whose run
 * calls onClickBody; onClickBody records a statistic and opens the campaign page. NBS trace calls
 * bracket the dispatch, and any throwable is rethrown unchanged.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponTitleBarClickListener implements View.OnClickListener {

    final CouponTitleBarBinder binder;

    CouponTitleBarClickListener(CouponTitleBarBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v,this); 
            // The array order (listener, view, join point) must match the casts in
            // CouponClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new CouponClickClosure(new Object[]{
                    this, v, Factory.makeJP(joinPointStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            // This exit call is skipped when aroundClick throws, because control goes straight to
            // the catch.
            NBSEventTraceEngine.onClickEventExit(); 
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(CouponTitleBarClickListener listener, View v, JoinPoint thisJoinPoint) {
        ClassicStatHelper.statActivityCouponMore();
        CampaignService.getInstance().getApi().openCampaign(v.getContext(), "", "HOMEPAGE_NEW_ENTER");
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
        Factory factory = new Factory("CouponTitleBarController.java", CouponTitleBarClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.controller.CouponTitleBarController$2", "android.view.View", "v", "", "void"), 64);
    }

    // rethrows whatever the around advice throws without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
