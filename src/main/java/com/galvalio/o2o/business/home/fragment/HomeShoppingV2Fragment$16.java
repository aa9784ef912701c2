/*
 * Click listener for the top-shopping header in the single hot-list container, with the same
 * effect as the combined layout's hot-list listener: it opens RankListActivity from the fragment's
 * context and records a hot-goods-list click. Each click goes through NBSEventTraceEngine enter
 * and exit around EventDispatcher.aroundClick, which receives a closure over {listener, view,
 * joinPoint}, the same values, in order, that openRankListFromTop takes.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.RankListActivity;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeShoppingV2Fragment$16 implements View.OnClickListener{

	final HomeShoppingV2Fragment fragment;
	private static JoinPoint.StaticPart ajc$staticPart = null;
	
	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$16.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$23",
						"android.view.View", "v", "", "void"), 1134);
	}
	
	HomeShoppingV2Fragment$16(HomeShoppingV2Fragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment16Closure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	static final void openRankListFromTop(
			HomeShoppingV2Fragment$16 hsvf16, View view, JoinPoint joinPoint){
		RankListActivity.launch(hsvf16.fragment.getContext());
		// Tracking runs after the launch call, so an exception from launch skips it.
		HomeTrackUtils.trackPromotionHotGoodsListClick();
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so any Throwable passes through it unchanged.
		throw (T) thrown;
	}
}
