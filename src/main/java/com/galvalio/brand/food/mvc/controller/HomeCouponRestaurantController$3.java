/*
 * Click listener for the "more" layout of the home coupon block. onClick reports to the trace
 * engine, builds a join point from the class's shared static part, and hands the listener, view
 * and join point to EventDispatcher.aroundClick inside a MoreClickClosure2. MoreClickClosure2.run
 * calls handleClick, which forwards the clicked view to the controller's ItemClickListener.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class HomeCouponRestaurantController$3 implements View.OnClickListener {
	private static JoinPoint.StaticPart joinPoint;
	static {
		createJoinPoint();
	}

	private static void createJoinPoint() {
		Factory joinPointFactory = new Factory("HomeCouponRestaurantViewController.java", HomeCouponRestaurantController$3.class);
		joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.HomeCouponRestaurantViewController$3", "android.view.View", "v", "", "void"), 131);
	}
	final HomeCouponRestaurantController controller;

	/**
	 * Only the controller is held. handleClick reads controller.clickListener when the click
	 * happens, so a listener set after binding is still used, and a null one makes the click do
	 * nothing.
	 */
	HomeCouponRestaurantController$3(HomeCouponRestaurantController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(final View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(HomeCouponRestaurantController$3.joinPoint, this, this, v);
			EventDispatcher.getInstance().aroundClick(new MoreClickClosure2(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void handleClick(HomeCouponRestaurantController$3 listener, View view, JoinPoint joinPoint) {
		if(listener.controller.clickListener!=null){
			listener.controller.clickListener.onClick(view);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
