/*
 * Click listener on the flash-buy 'more' text that opens GouwuPopularBuyActivity with the
 * fragment's context and records a flash-sale 'more' click; the fragment sets that text's
 * container to GONE in findViews. Each click is framed by NBSEventTraceEngine enter and exit and
 * passed to EventDispatcher.aroundClick as an invoker over {listener, view, joinPoint}, matching
 * the parameter order of openPopularBuy.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.GouwuPopularBuyActivity;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeShoppingV2Fragment$18 implements View.OnClickListener{

	final HomeShoppingV2Fragment fragment;
	private static JoinPoint.StaticPart ajc$staticPart = null;
	
	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$18.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$25",
						"android.view.View", "v", "", "void"), 1156);
	}
	
	HomeShoppingV2Fragment$18(HomeShoppingV2Fragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			// The JoinPoint pairs the static onClick signature with this call's listener and view.
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment18Invoker(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	static final void openPopularBuy(
			HomeShoppingV2Fragment$18 hsvf18, View view, JoinPoint joinPoint){
		// The fragment's context is read at click time rather than stored, so the current context
		// of the fragment is used.
		GouwuPopularBuyActivity.launch(hsvf18.fragment.getContext());
		HomeTrackUtils.trackPromotionMoreFlashSale2Click();
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
