/*
 * Click listener that confirms the coupon selection on the owning cart coupon screen. onClick
 * reports entry to NBSEventTraceEngine, builds an AspectJ join point from the static part prepared
 * at class load, and passes a CartSelectCouponClickClosure to EventAspect's around-click advice.
 * The closure, if the advice proceeds, calls handleClick, which does the actual confirm. The exit
 * report happens only if the advice returns normally.
 */
package com.galvalio.o2o.business.trade.activity;

import android.view.View;

import com.galvalio.event.aspect.EventAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CartSelectCouponActivity$1 implements View.OnClickListener {
    /**
     * Set once in the constructor; handleClick reaches the activity's couponSelector through it.
     */
    final CartSelectCouponActivity activity;

    CartSelectCouponActivity$1(CartSelectCouponActivity activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // This listener is both this and target of the join point, and the view is its only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // State slots 0, 1 and 2 hold listener, view and join point, in the order the
            // closure's run expects.
            EventAspect.aspectOf().aroundClick(
                new CartSelectCouponClickClosure(new Object[]{this, view, joinPoint})
                        .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the advice is rethrown as is; the throw keyword only satisfies
            // Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Confirms through the activity's couponSelector; view and joinPoint are not used.
     */
    static final void handleClick(CartSelectCouponActivity$1 listener, View view,
            JoinPoint joinPoint) {
        listener.activity.couponSelector.confirm();
    }

    // Rethrows checked exceptions from the advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Built once at class load so each onClick can reuse the same static part.
        Factory factory = new Factory("CartSelectCouponActivity.java",
                com.galvalio.o2o.business.trade.activity.CartSelectCouponActivity$1.class);
        onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.activity.CartSelectCouponActivity$1", "android.view.View",
                        "v", "", "void"), 50);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
}
