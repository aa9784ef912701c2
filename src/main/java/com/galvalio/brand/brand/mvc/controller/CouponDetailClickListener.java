/*
 * Serves two kinds of coupon taps, chosen by the constructor that built the instance. The public
 * constructor keeps a coupon detail model; its tap flags stock for refresh, tracks a buy event and
 * opens the detail URL through ShadowH5Activity.start, reached through a CouponDetailClosure given
 * to EventDispatcher.dispatchClick. The package constructor keeps a brand-home controller, index
 * text and pay-coupon item. onClick routes those instances through a CouponDetailClickClosure
 * given to aroundClick, using a second static part. Each constructor sets the fields of the other
 * kind to null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandDetailsHomeCouponsModel;
import com.galvalio.brand.brand.model.BrandHomePayCouponResultModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponDetailClickListener implements View.OnClickListener {

    /**
     * Static part for the detail-model path, built once by initStaticPart.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final BrandDetailsHomeCouponsModel
            .BrandDetailsHomeCouponsDataModel
            .BrandHomeCouponsDetailModel model;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BrandDetailsHomeCouponsItemViewController.java", CouponDetailClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeCouponsItemViewController$2",
                "android.view.View", "view", "", "void"), 97);
    }

    /**
     * A coupon row of the brand home (BrandHomeCouponController). indexText is the 1-based row
     * position. It is sent with the discount ID to stats.
     */
    final BrandHomeCouponController controller;
    final String indexText;
    /**
     * Whether item is null is what onClick uses to choose between the two paths.
     */
    final BrandHomePayCouponResultModel.PayCouponResultModel.CouponItemModel item;
    /**
     * Static part for the brand-home path, built in the second static initializer.
     */
    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("BrandHomeCouponController.java", CouponDetailClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandHomeCouponController$3", "android.view.View", "v", "", "void"), 123);
    }

    /**
     * model is left null, so handleClick would do nothing for such an instance.
     */
    CouponDetailClickListener(BrandHomeCouponController controller, String indexText, BrandHomePayCouponResultModel.PayCouponResultModel.CouponItemModel item) {
        this.controller = controller;
        this.indexText = indexText;
        this.item = item;
        this.model = null;
    }

    /**
     * Tracks the index text and discount id, then opens the item's detail URL with openH5Page;
     * item is used unchecked, so this needs an instance from the item constructor.
     */
    static final void invokeDetailClick(CouponDetailClickListener listener, View view, JoinPoint joinPoint) {
        BrandStatHelper.trackHomeCoupon(listener.indexText,listener.item.getDiscountID());
        ShadowH5Activity.openH5Page(view, listener.item.getDetailURL());
    }

    /**
     * controller, indexText and item are nulled, so onClick takes the detail-model path.
     */
    public CouponDetailClickListener(BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel model) {
        this.model = model;
        this.controller = null;
        this.indexText = null;
        this.item = null;
    }

    static final void handleClick(CouponDetailClickListener listener, View view, JoinPoint joinPoint) {
        // A null model makes the tap a no-op here, though onClick still reports enter and exit to
        // NBSEventTraceEngine.
        if (null != listener.model) {
            listener.model.setNeedRefreshStock(true);
            BrandStatHelper.trackBrandDetailCouponBuy(listener.model.getBrandId(), listener.model.getCouponId());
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
            // The item check comes first and returns early, so the detail-model dispatch below
            // runs only when item is null.
            if (item != null) {
                JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
                Object[] args = {this, view, joinPoint};
                // This path uses getInstance and aroundClick, whereas the detail-model path uses
                // aspectOf and dispatchClick.
                EventDispatcher.getInstance().aroundClick(new CouponDetailClickClosure(args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, view, joinPoint};
            dispatcher.dispatchClick(new CouponDetailClosure(args).linkClosureAndJoinPoint(69648));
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
