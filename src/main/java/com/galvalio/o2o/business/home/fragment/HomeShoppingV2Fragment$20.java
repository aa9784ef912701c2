/*
 * Click listener on the coupon 'more' text, which the fragment shows only when more than 6 coupons
 * arrive; it opens ShoppingCouponActivity with the fragment's context and records a coupon 'more'
 * click. Each click passes through NBSEventTraceEngine enter and exit and
 * EventDispatcher.aroundClick, which gets an invoker over {listener, view, joinPoint}, the values
 * openShoppingCoupon takes in that order.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.ShoppingCouponActivity;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeShoppingV2Fragment$20 implements View.OnClickListener{

	final HomeShoppingV2Fragment fragment;
	private static JoinPoint.StaticPart ajc$staticPart = null;
	
	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		// The Factory names the fragment's source file and this class; makeSJP then builds the
		// method-execution static part for onClick(View).
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$20.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$27",
						"android.view.View", "v", "", "void"), 1176);
	}
	
	HomeShoppingV2Fragment$20(HomeShoppingV2Fragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment20Invoker(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	static final void openShoppingCoupon(
			HomeShoppingV2Fragment$20 hsvf20, View view, JoinPoint joinPoint){
		ShoppingCouponActivity.launch(hsvf20.fragment.getContext());
		HomeTrackUtils.trackPromotionMoreCouponClick();
	}

	/**
	 * Rethrows the caught throwable unchanged; the erased cast to T lets checked exceptions escape
	 * onClick.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
