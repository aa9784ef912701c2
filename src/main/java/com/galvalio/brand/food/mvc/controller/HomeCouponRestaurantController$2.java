/*
 * Click listener for the second coupon of the home coupon block. onClick reports to the trace
 * engine and builds a join point from the class's shared static part. It wraps the listener, view
 * and join point in a BottomItemClickClosure that it hands to EventDispatcher.aroundClick.
 * BottomItemClickClosure.run calls handleClick, which passes the coupon's product id to the
 * controller's callTrackClick.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.model.CateringCouponDetailModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class HomeCouponRestaurantController$2 implements View.OnClickListener {
	private static JoinPoint.StaticPart joinPoint;
	static {
		createJoinPoint();
	}

	private static void createJoinPoint() {
		Factory joinPointFactory = new Factory("HomeCouponRestaurantViewController.java", HomeCouponRestaurantController$2.class);
		joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.HomeCouponRestaurantViewController$2", "android.view.View", "v", "", "void"), 120);
	}
	final CateringCouponDetailModel model;
	final HomeCouponRestaurantController controller;

	HomeCouponRestaurantController$2(HomeCouponRestaurantController controller, CateringCouponDetailModel model) {
		this.controller = controller;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(HomeCouponRestaurantController$2.joinPoint, this, this, v);
			// The array order must match the casts in BottomItemClickClosure.run: listener, then
			// view, then join point.
			EventDispatcher.getInstance().aroundClick(new BottomItemClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Failures propagate unchanged, and onClickEventExit is not reached when one occurs.
			throw rethrow(throwable);
		}
	}

	/**
	 * Unlike the first coupon's handler, this one records no stat before passing the product id
	 * on.
	 */
	static final void handleClick(HomeCouponRestaurantController$2 listener, View view, JoinPoint joinPoint) {
		HomeCouponRestaurantController.callTrackClick(listener.controller, listener.model.getProductId());
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
