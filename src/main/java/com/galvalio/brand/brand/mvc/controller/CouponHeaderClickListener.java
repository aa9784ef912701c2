/*
 * Opens the coupon list when the coupon section header is tapped, through the owning
 * BrandHomeCouponController. onClick wraps the click in NBSEventTraceEngine enter and exit calls,
 * builds an AspectJ join point, and hands a CouponHeaderClickClosure to
 * EventDispatcher.aroundClick. The closure's run then calls invokeHeaderClick, which does the
 * actual navigation. The static join-point description is built once when the class loads.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponHeaderClickListener implements View.OnClickListener {
    /**
     * Controller whose openCouponActivity performs the navigation. It is set by bindCoupons and
     * does nothing until that controller has a context.
     */
    final BrandHomeCouponController controller;

    CouponHeaderClickListener(BrandHomeCouponController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            // invokeHeaderClick runs only when the dispatcher's around handling runs this closure.
            // The array order must match the casts in CouponHeaderClickClosure.run.
            dispatcher.aroundClick(new CouponHeaderClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow is declared to return RuntimeException only so this throw compiles; the
            // original throwable is what propagates.
            throw sneakyThrow(throwable);
        }
    }

    static final void invokeHeaderClick(CouponHeaderClickListener listener, View view, JoinPoint joinPoint) {
        listener.controller.openCouponActivity();
    }

    /**
     * Shared by all instances and filled in once by the static block below.
     */
    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("BrandHomeCouponController.java", CouponHeaderClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandHomeCouponController$1", "android.view.View", "v", "", "void"), 65);
    }

    // Rethrows a checked throwable from the click advice without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
