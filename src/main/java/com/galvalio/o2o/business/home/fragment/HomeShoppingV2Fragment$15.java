/*
 * Click listener set by the fragment on the hot-sale item layout inside the combined
 * trial/hot-list container; it opens RankListActivity with the fragment's context and records a
 * hot-goods-list click. onClick runs the same wrapping as the other listeners: NBSEventTraceEngine
 * enter, a JoinPoint from ajc$staticPart, then EventDispatcher.aroundClick with a closure over
 * {listener, view, joinPoint}, then exit.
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
class HomeShoppingV2Fragment$15 implements View.OnClickListener{
	/**
	 * Set once in the constructor; openRankList reaches the fragment's context through it.
	 */
	final HomeShoppingV2Fragment fragment;
	private static JoinPoint.StaticPart ajc$staticPart = null;
	
	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$15.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$22",
						"android.view.View", "v", "", "void"), 1122);
	}
	
	HomeShoppingV2Fragment$15(HomeShoppingV2Fragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment15Closure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// If aroundClick throws, onClickEventExit is skipped and the throwable leaves through
			// sneakyThrow as it is, checked or not.
			throw sneakyThrow(throwable);
		}
	}
	
	static final void openRankList(
			HomeShoppingV2Fragment$15 hsvf15, View view, JoinPoint joinPoint){
		RankListActivity.launch(hsvf15.fragment.getContext());
		HomeTrackUtils.trackPromotionHotGoodsListClick();
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
