/*
 * Handles a tap on the brand home search entry by opening the city search with the brand source
 * and a fixed tag string. onClick creates a JoinPoint from the static part and packs listener,
 * view and JoinPoint into a BrandHomeSearchClosure. It passes the closure to
 * EventDispatcher.aroundClick, and when the closure runs it calls onSearchClick.
 */
package com.galvalio.brand.brand.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandHomeActivity$1 implements View.OnClickListener {
	final BrandHomeActivity activity;

	BrandHomeActivity$1(BrandHomeActivity activity) {
		this.activity = activity;
	}

	static final void onSearchClick(BrandHomeActivity$1 listener, View v, JoinPoint joinPoint) {
		// The search starts from the clicked view's context, so the view must still be attached to
		// a context when this runs.
		SearchService.getInstance().getSearchOperations().search(v.getContext(), SearchArea.CITY, SourceType.CITY_BRAND, "BRAND_HOME_SEARCH");
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Both the this and target slots receive the listener, and the view is the single
		// argument.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		try {
			EventDispatcher.getInstance().aroundClick(new BrandHomeSearchClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			// Only reached after aroundClick returns without throwing.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Lets throwables from the around advice leave onClick unwrapped.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The generic cast is unchecked and erased, so the same throwable object is thrown.
		throw (T) thrown;
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BrandHomeActivity.java", BrandHomeActivity$1.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.activity.BrandHomeActivity$1", "android.view.View", "v", "", "void"), 138);
	}
	/**
	 * Declared before the static block so the null initializer runs first and initStaticPart's
	 * value is kept.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	static {
		initStaticPart();
	}
}
