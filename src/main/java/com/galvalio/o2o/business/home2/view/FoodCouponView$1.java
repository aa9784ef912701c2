/*
 * Click listener for the food coupon module's "more coupons" entry. Each click is recorded by the
 * trace engine on entry and exit. A JoinPoint is built from the static part set up once in the
 * static block, and a FoodCouponClickClosure holding the listener, the view and the join point is
 * passed to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodCouponView$1 implements View.OnClickListener {
    final FoodCouponView foodCouponView;

    FoodCouponView$1(FoodCouponView foodCouponView) {
        this.foodCouponView = foodCouponView;
    }

    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This listener is both the this and the target of the join point, and the clicked
            // view is its one argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick((new FoodCouponClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows any throwable as is, without wrapping, even though onClick declares none.
            throw sneakyThrow(thrown);
        }
    }
    
    private static void initJoinPoints(){
        Factory factory = new Factory("FoodCouponView.java",FoodCouponView$1.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.home2.view.FoodCouponView$1","android.view.View","v","","void"),70);
    }

    static final void onClickBody(FoodCouponView$1 listener,View v,JoinPoint joinPoint) {
    }

	static {
        initJoinPoints();
    }
    
    /**
     * Has no initializer, so the value set in the earlier static block stays.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Rethrows a checked throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
