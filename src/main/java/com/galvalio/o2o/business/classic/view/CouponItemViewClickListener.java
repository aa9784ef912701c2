/*
 * Click handler for coupon tiles. onClick brackets the click with trace-engine calls and hands
 * EventDispatcher.aroundClick a closure over the listener, the view and an AspectJ join point.
 * handleClick opens the coupon page for the owner's productId and records a statistics event
 * chosen by the owner's position.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicNavigator;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponItemViewClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click makes a fresh
     * join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CouponItemView owner;
    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("CouponItemView.java", CouponItemViewClickListener.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.view.CouponItemView$1", "android.view.View", "v", "", "void"), 31);
    }

    CouponItemViewClickListener(CouponItemView couponItemView) {
        this.owner = couponItemView;
    }

    static final void handleClick(CouponItemViewClickListener couponItemViewClickListener, View view, JoinPoint joinPoint) {
        ClassicNavigator.openCouponPage(view.getContext(), couponItemViewClickListener.owner.productId);

        // Positions 0 to 3 each map to one event; any other position, including the default -1,
        // records nothing.
        switch (couponItemViewClickListener.owner.position) {
            case 0:
                ClassicStatHelper.statEvent("HOMEPAGE_NEW_ACTIVITY_COUPON_11");
                break;
            case 1:
                ClassicStatHelper.statEvent("HOMEPAGE_NEW_ACTIVITY_COUPON_12");
                break;
            case 2:
                ClassicStatHelper.statEvent("HOMEPAGE_NEW_ACTIVITY_COUPON_21");
                break;
            case 3:
                ClassicStatHelper.statEvent("HOMEPAGE_NEW_ACTIVITY_COUPON_22");
                break;
        }

    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The closure's argument array follows handleClick's parameter order: listener, view,
            // join point.
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new CouponItemClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged instead of wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is checked at runtime, and the caller's throw statement
        // is never reached.
        throw (T) thrown;
    }

}
