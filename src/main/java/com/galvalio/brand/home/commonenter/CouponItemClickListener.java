/*
 * Handles a tap on one coupon cell. onClick builds an AspectJ join point, packs listener, view and
 * join point into a CouponItemClickClosure, and runs it through EventDispatcher.aroundClick
 * between NBSEventTraceEngine enter and exit. handleClick then opens the page for the item
 * binder's type and logs the discount ID with a one-based position in the food or shopping
 * statistics.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.home.model.BrandCouponResultModel.CouponResultModel.CouponItemModel;
import com.galvalio.brand.home.type.Type;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 优惠列表点击事件
 */
@NBSInstrumented
class CouponItemClickListener implements View.OnClickListener {

    final CouponItemBinder binder;

    /**
     * The item captured at bind time. Its discount ID is what a tap reports.
     */
    final CouponItemModel model;

    CouponItemClickListener(CouponItemBinder binder, CouponItemModel model) {
        this.binder = binder;
        this.model = model;
    }

    static final void handleClick(CouponItemClickListener listener, View v, JoinPoint jp) {
        BrandColorUtils.openTypePage(v.getContext(), listener.binder.type);
        if (listener.binder.type == Type.FOOD) {
            // position is read at click time and shifted to one-based, so the first cell (position
            // 0) is reported as "1".
            CaterStats.trackHomeCouponClick("", listener.model.getDiscountID(), String.valueOf(listener.binder.position + 1));
        } else {
            BrandStatHelper.trackShoppingBrandHomeCouponClick("", listener.model.getDiscountID(), String.valueOf(listener.binder.position + 1));
        }
    }



    /**
     * This field is declared before the static block, so its null initializer runs first and
     * initJoinPoint's assignment stays.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BrandCouponItemController.java", CouponItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.galvalio.brand.home.controller.BrandCouponItemController$1",
                "android.view.View", "v", "", "void"), 69);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this,
                    this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            dispatcher.aroundClick(new CouponItemClickClosure(state)
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable leaves onClick unwrapped through the type-parameter cast in rethrow,
            // and onClickEventExit is then skipped.
            throw rethrow(throwable);
        }
    }

    /** 原样重新抛出异常，不做包装 */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
