/*
 * Handles taps on the coupon section header, and holds only the controller that owns the row. A
 * click goes through the same dispatch path as the other coupon listeners: a JoinPoint is built, a
 * CouponEntranceClickClosure is linked to it, and EventDispatcher receives the result. The closure
 * calls enterCouponList, which delegates to the controller's openCouponList. So the header, like
 * the load-more pull, ends in the same full coupon list screen.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponHeaderClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final FoodCouponViewController controller;

    static {
        initStaticParts();
    }

    // Describes the woven onClick execution join point.
    private static void initStaticParts() {
        Factory factory = new Factory("FoodCouponViewController.java", CouponHeaderClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.FoodCouponViewController$1",
                "android.view.View", "v", "", "void"), 77);
    }

    CouponHeaderClickListener(FoodCouponViewController controller) {
        this.controller = controller;
    }

    /**
     * Does nothing when the controller has no context yet, because openCouponList checks that
     * itself; the view and joinPoint are not read.
     */
    static final void enterCouponList(CouponHeaderClickListener listener, View view, JoinPoint joinPoint) {
        listener.controller.openCouponList();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This listener stands as both this and target, and the tapped View is the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            // Slot positions must match the casts in CouponEntranceClickClosure.run.
            Object[] state = {this, v, joinPoint};
            // The list opens only if the dispatcher proceeds the returned join point, since that
            // is what calls the closure's run.
            eventDispatcher.aroundClick(new CouponEntranceClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Lets any Throwable out of onClick unchanged, checked ones included, without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
