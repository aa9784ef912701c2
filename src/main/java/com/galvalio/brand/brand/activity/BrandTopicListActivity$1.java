/*
 * Handles a tap on the topic list's search entry by opening the city search with the brand source,
 * then logging a statistics event. onClick creates a JoinPoint and packs listener, view and
 * JoinPoint into a BrandTopicListClickClosure. It passes the closure to
 * EventDispatcher.aroundClick, and the closure's run calls onTopicClick.
 */
package com.galvalio.brand.brand.activity;

import android.view.View;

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
class BrandTopicListActivity$1 implements View.OnClickListener {
	final BrandTopicListActivity activity;

	BrandTopicListActivity$1(BrandTopicListActivity activity) {
		this.activity = activity;
	}

	static final void onTopicClick(BrandTopicListActivity$1 listener, View v, JoinPoint joinPoint) {
		// Uses the three-argument search without a source tag string, unlike the home and coupon
		// handlers.
		SearchService.getInstance().getSearchOperations().search(v.getContext(), SearchArea.CITY, SourceType.CITY_BRAND);
		// Tracking comes after the search, so an exception from search means the event is not
		// logged.
		BrandStatHelper.trackTopicListSearch();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The listener serves as both this and target, and v is the single argument.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		try {
			EventDispatcher.getInstance().aroundClick(new BrandTopicListClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			// Runs only on a normal return from aroundClick.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Lets throwables from the around advice leave onClick unwrapped.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of erasure, the cast does no check, and the caught throwable leaves unchanged.
		throw (T) thrown;
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BrandTopicListActivity.java", BrandTopicListActivity$1.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.activity.BrandTopicListActivity$1", "android.view.View", "v", "", "void"), 74);
	}
	/**
	 * The static block below relies on this null initializer having already run, so the field must
	 * stay above it.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	static {
		initStaticPart();
	}
}
