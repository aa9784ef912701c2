/*
 * Handles a tap by opening the city search: food coupons get the food source and every other type
 * gets the brand source. onClick builds a JoinPoint from the static part set up at class load. It
 * packs this listener, the view and that JoinPoint into a BrandCouponClickClosure and passes it to
 * EventDispatcher.aroundClick. The closure's run, when invoked, calls onCouponClick, which holds
 * the real click behaviour.
 */
package com.galvalio.brand.brand.activity;

import android.view.View;

import com.galvalio.brand.brand.config.BrandConstants;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandCouponActivity$1 implements View.OnClickListener {
	final BrandCouponActivity activity;

	BrandCouponActivity$1(BrandCouponActivity activity) {
		this.activity = activity;
	}

	/**
	 * Logs the statistics event before the branch, so every tap is counted whichever search opens.
	 */
	static final void onCouponClick(BrandCouponActivity$1 listener, View v, JoinPoint joinPoint) {
		BrandStatHelper.trackBrandCouponListSearch();
		// equals is called on the constant's type, so couponType may be null; null, like any
		// non-matching value, falls through to the brand search.
		if (BrandConstants.CouponType.TYPE_FOOD.getType().equals(listener.activity.couponType)) {
			SearchService.getInstance().getSearchOperations().search(v.getContext(), SearchArea.CITY, SourceType.CITY_FOOD, "CATER_ACTIVITY_COUPON_HOME_SW");
			return;
		}
		SearchService.getInstance().getSearchOperations().search(v.getContext(), SearchArea.CITY, SourceType.CITY_BRAND, "CATER_ACTIVITY_COUPON_HOME_SW");
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The listener is passed as both this and target, and the clicked view is the only
		// argument.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		try {
			EventDispatcher.getInstance().aroundClick(new BrandCouponClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			// Runs only when aroundClick returns normally; a thrown throwable skips this exit
			// call.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Lets throwables from the around advice leave onClick unwrapped.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to the type variable is erased, so the original throwable propagates unchanged
		// even when it is a checked exception.
		throw (T) thrown;
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BrandCouponActivity.java", BrandCouponActivity$1.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.activity.BrandCouponActivity$1", "android.view.View", "v", "", "void"), 138);
	}
	/**
	 * This null initializer runs before the static block below, so initStaticPart's assignment is
	 * what remains; placing the block above this field would leave the static part null.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	static {
		initStaticPart();
	}
}
