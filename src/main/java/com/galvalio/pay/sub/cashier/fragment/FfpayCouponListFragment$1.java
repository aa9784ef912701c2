/*
 * Handles taps on the coupon list title's left button. onClick builds a join point from a static
 * part that is created once. It packs this listener, the view and that join point into a
 * CouponListClickInvoker and passes it to EventDispatcher's around advice. onCouponClick takes
 * those same three values and reports the owning fragment's current argument bundle through its
 * pay callback.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FfpayCouponListFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Owning coupon list fragment, set once in the constructor.
     */
    final FfpayCouponListFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FfpayCouponListFragment.java", FfpayCouponListFragment$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.cashier.fragment.FfpayCouponListFragment$1", "android.view.View", "view", "", "void"), 45);
    }

    FfpayCouponListFragment$1(FfpayCouponListFragment owner) {
        fragment = owner;

    }

    static final void onCouponClick(FfpayCouponListFragment$1 listener, View view, JoinPoint point) {
        // Reports the arguments as they stand, without changing the selected coupon, unlike an
        // item tap in the list.
        listener.fragment.getPayCallback().onCouponSelected(listener.fragment.buildArgsBundle());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.aspectOf().aroundClick(new CouponListClickInvoker(new Object[]{
                this, view, clickPoint
            }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged, using the same unchecked generic cast as rethrow
            // below.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
