/*
 * Click listener for one coupon row, created with the coupon model that row shows. A click is
 * recorded by the trace engine and handed to EventDispatcher.aroundClick in a
 * FoodCouponViewClickClosure, together with a JoinPoint whose static part is prepared in the
 * static block. onClickBody reports the coupon id to HomeStatTracker and then routes to the
 * model's detail URL using the owning view's context.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.HomeFoodTicketModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodCouponView$2 implements View.OnClickListener {

final FoodCouponView foodCouponView;

    /**
     * The model captured when the row was bound. A later setData installs a new listener with its
     * own model rather than updating this one.
     */
    final HomeFoodTicketModel model;

    FoodCouponView$2(FoodCouponView foodCouponView, HomeFoodTicketModel model) {
        this.foodCouponView = foodCouponView;
        this.model = model;
    }

    static final void onClickBody(FoodCouponView$2 listener,View v, JoinPoint joinPoint){
        // The click is counted under the coupon id before routing.
        HomeStatTracker.clickHomeFoodRecomCoupon(listener.model.getId());
        // Routing uses the owning view's context, and the detail URL is taken from the model as
        // is.
        FFanRouter.route(listener.foodCouponView.getContext(), listener.model.getDetailUrl());    
	    }
        
	    public void onClick(View v) {
	        try {
	            NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);

	            EventDispatcher.getInstance().aroundClick((new FoodCouponViewClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
	            NBSEventTraceEngine.onClickEventExit();
	        } catch (Throwable thrown) {
	            // Rethrows any throwable unwrapped, although onClick declares no checked
	            // exceptions.
	            throw sneakyThrow(thrown);
	        }
	    }

					private static void initJoinPoints(){
        Factory factory = new Factory("FoodCouponView.java",FoodCouponView$2.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.home2.view.FoodCouponView$2","android.view.View","v","","void"),103);    
    }
    
    static {
        initJoinPoints();
    }
    
    /**
     * Has no initializer, so the value assigned by the static block is kept.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Rethrows a checked throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
	
}
