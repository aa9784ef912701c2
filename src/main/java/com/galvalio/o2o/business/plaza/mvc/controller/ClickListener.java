/*
 * Handles taps on coupon rows by routing each click through an around-advice closure. onClick
 * brackets the work with NBS trace enter and exit calls. It packs itself, the view and a per-click
 * join point into a ClickClosure and passes the linked closure to the event dispatcher's
 * aroundClick. ClickClosure.run calls handleClick, which sends one tracking event and then opens
 * an H5 page. The tracking event depends on the binder's myCouponMode and the coupon kind.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.campaign.model.CampaignDetailItemModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class ClickListener implements View.OnClickListener {
    final CouponItemBinder binder;
    final CampaignDetailItemModel model;
    
    ClickListener(CouponItemBinder binder, final CampaignDetailItemModel model) {
        this.binder = binder;
        this.model = model;
    }
    
    /**
     * Built once in the static initializer below and reused by every onClick to create that
     * click's join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("PlazaDetailCouponsListController.java", ClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaDetailCouponsListController$1", "android.view.View", "view", "", "void"), 63);
    }
    
    static final void handleClick(ClickListener clickListener, final View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Four tracking cases come from two flags. In my-coupon mode, general coupons call
        // trackSmarketCouponArea and others call trackSmarketSale. Outside that mode, general
        // coupons call trackCommonCoupon and others call trackTodaySaleCoupon with the id and
        // index.
        if (clickListener.binder.myCouponMode) {
            if (clickListener.model.isGeneralCoupon()) {// 通用券
                PlazaDetailTracker.trackSmarketCouponArea();
            } else { // 今日特价
                PlazaDetailTracker.trackSmarketSale();
            }
        } else {
            if (clickListener.model.isGeneralCoupon()) {// 通用券
                PlazaDetailTracker.trackCommonCoupon();
            } else { // 今日特价
                PlazaDetailTracker.trackTodaySaleCoupon(clickListener.model.getId(), String.valueOf(clickListener.model.getIndex()));
            }
        }
        // For general coupons, a target URL containing "http" opens through H5Service on the
        // view's activity. Any other target, including an empty one, goes into the COUPON page
        // URL. Non-general coupons build the COUPON page from the model id instead.
        if (clickListener.model.isGeneralCoupon()) {
            if (!TextUtils.isEmpty(clickListener.model.getTargetUrl()) && clickListener.model.getTargetUrl().contains("http")) {
                H5Service.getH5Service().setActivity(ActivityUtils.findActivity(view)).setUrl(clickListener.model.getTargetUrl()).open();
            } else {
                ShadowH5Activity.start(view.getContext(), H5Pages.COUPON.getUrl(clickListener.model.getTargetUrl()));
            }
        } else {
            ShadowH5Activity.start(view.getContext(), H5Pages.COUPON.getUrl(clickListener.model.getId()));
        }
    }
    
    // The actual click handling runs through the event dispatcher's around advice.
    @Override
    public void onClick(final View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The listener is passed as both this and target, with the view as the single argument.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ClickListener.joinPoint, this, this, view);
        ClickClosure closure = new ClickClosure(new Object[] { this, view, joinPoint });
        EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }
}
