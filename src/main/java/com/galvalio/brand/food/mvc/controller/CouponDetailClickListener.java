/*
 * Handles taps on a priced coupon row. onClick packs itself, the tapped View and a JoinPoint into
 * a CouponDetailClickClosure and hands the linked join point to the shared EventDispatcher. The
 * coupon action is in openDetailPage, and the only path to it is the closure's run. That action
 * records a click statistic and then opens the coupon's detail URL. The static join-point
 * description is built once, when the class loads, and reused for every click.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.food.model.FoodCouponModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponDetailClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance can exist; every onClick builds its
     * JoinPoint from it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final FoodCouponViewController controller;
    /**
     * One-based row index as text ("1" to "3" as FoodCouponViewController builds it), sent with
     * the click statistic.
     */
    final String position;
    final FoodCouponModel coupon;

    static {
        initStaticParts();
    }

    // Describes the woven onClick execution join point.
    private static void initStaticParts() {
        Factory factory = new Factory("FoodCouponViewController.java", CouponDetailClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.FoodCouponViewController$3",
                "android.view.View", "v", "", "void"), 134);
    }

    CouponDetailClickListener(FoodCouponViewController controller, String position, FoodCouponModel coupon) {
        this.controller = controller;
        this.position = position;
        this.coupon = coupon;
    }

    /**
     * Static so the closure can call it with the listener passed in. The statistic is recorded
     * before the page opens, and joinPoint is not read.
     */
    static final void openDetailPage(CouponDetailClickListener listener, View view, JoinPoint joinPoint) {
        BrandStatHelper.trackCouponClick(listener.position, listener.coupon.getDiscountID());
        ShadowH5Activity.start(view, listener.coupon.getDetailURL());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Binds the static description to this listener as both this and target, with the
            // tapped View as the only argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            // The slot order must match the casts in CouponDetailClickClosure.run: listener, then
            // view, then join point.
            Object[] state = {this, v, joinPoint};
            // linkClosureAndJoinPoint returns a ProceedingJoinPoint whose proceed() calls the
            // closure's run, so openDetailPage runs only if the dispatcher proceeds it.
            eventDispatcher.aroundClick(new CouponDetailClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw lets this path compile, and any Throwable,
            // checked or not, leaves onClick as it was thrown.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
