package com.galvalio.movie.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The confirm button of the activities and coupons page.
 */
@NBSInstrumented
class MoviePromotionCouponFragment$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MoviePromotionCouponFragment fragment;

    static {
        Factory factory = new Factory("MoviePromotionCouponFragment.java", MoviePromotionCouponFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.MoviePromotionCouponFragment$1", "android.view.View", "v", "", "void"), 93);
    }

    MoviePromotionCouponFragment$1(MoviePromotionCouponFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through MoviePromotionCouponClick1Closure. */
    static final void handleClick(MoviePromotionCouponFragment$1 listener, View v, JoinPoint joinPoint) {
        listener.fragment.confirm();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new MoviePromotionCouponClick1Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
