/*
 * Handles a tap on a coupon row's info area, which is wired for free and priced coupons alike. The
 * tap flags the coupon's stock for refresh, tracks a view event with the brand and coupon ids, and
 * opens the coupon's detail URL through ShadowH5Activity. onClick brackets the work with
 * NBSEventTraceEngine enter and exit calls. In between, it hands EventDispatcher.dispatchClick a
 * CouponInfoClosure, whose run calls handleClick with the listener and view.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandDetailsHomeCouponsModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponInfoClickListener implements View.OnClickListener{

    /**
     * Built once by the static initializer and shared by the join points of every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final BrandDetailsHomeCouponsModel
            .BrandDetailsHomeCouponsDataModel
            .BrandHomeCouponsDetailModel model;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BrandDetailsHomeCouponsItemViewController.java", CouponInfoClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeCouponsItemViewController$3",
                "android.view.View", "view", "", "void"), 111);
    }

    /**
     * model may be null, in which case handleClick does nothing.
     */
    public CouponInfoClickListener(BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel model) {
        this.model = model;
    }

    static final void handleClick(CouponInfoClickListener listener, View view, JoinPoint joinPoint) {
        if (null != listener.model) {
            listener.model.setNeedRefreshStock(true);
            // The only difference from CouponDetailClickListener's detail-model path is the
            // tracked event: a view here, a buy there.
            BrandStatHelper.trackBrandDetailCouponView(listener.model.getBrandId(), listener.model.getCouponId());
            ShadowH5Activity.start(view, listener.model.getDetailURL());
        }
    }

    /**
     * 点击交由事件切面分发，再执行 handleClick
     */
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The closure reads back state in this order: listener, view, join point.
            Object[] args = {this, view, joinPoint};
            dispatcher.dispatchClick(new CouponInfoClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 不声明地抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws any Throwable unchecked; the return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
