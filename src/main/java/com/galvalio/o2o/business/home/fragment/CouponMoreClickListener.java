/*
 * Opens the coupon list screen when the coupon section's 'more' link is tapped. Each tap passes
 * through trace enter and exit calls and an AspectJ join point handed to the event dispatcher,
 * with openCouponList receiving the listener, view and join point bundled for the invoker.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.o2o.business.home.activity.ShoppingCouponActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class CouponMoreClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("HomeGoShoppingFragment.java", CouponMoreClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeGoShoppingFragment$16", "android.view.View", "v", "", "void"), 940);
    }

    final HomeGoShoppingFragment fragment;

    CouponMoreClickListener(final HomeGoShoppingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Starts the screen with the fragment's context rather than the clicked view's, passing 1 as
     * the second argument.
     */
    static final void openCouponList(CouponMoreClickListener listener, final View view, JoinPoint point){
        ShoppingCouponActivity.start(listener.fragment.getContext(), 1);
    }
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick((new HomeGoShoppingFragment8Invoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648)));
            // onClickEventExit is reached only when aroundClick returns normally; a throwable from
            // it skips the exit call and is rethrown unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
