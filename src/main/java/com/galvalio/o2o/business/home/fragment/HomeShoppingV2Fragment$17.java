/*
 * Click listener on the trial image of the combined trial/hot-list layout: opens FreeTrialActivity
 * with a fixed string and the clicked view's context, then records an apply-trial click. onClick
 * frames the work with NBSEventTraceEngine enter and exit and hands EventDispatcher.aroundClick an
 * invoker built from {listener, view, joinPoint}; openFreeTrialWithStat takes the same three
 * values in that order.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.activity.FreeTrialActivity;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeShoppingV2Fragment$17 implements View.OnClickListener{
	final HomeShoppingV2Fragment fragment;
	private static JoinPoint.StaticPart ajc$staticPart = null;
	
	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$17.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$24",
						"android.view.View", "v", "", "void"), 1144);
	}
	
	HomeShoppingV2Fragment$17(HomeShoppingV2Fragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			// makeJP records this listener as both this and target, and the view as the single
			// argument.
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment17Invoker(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	static final void openFreeTrialWithStat(
			HomeShoppingV2Fragment$17 hsvf17, View view, JoinPoint joinPoint){
		FreeTrialActivity.launch(view.getContext(), "APP_PUB_HOMEPAGEPROMOTION_APPLYFORTRIAL");
		HomeTrackUtils.trackApplyTrialClick();
	}

	/**
	 * Lets onClick rethrow whatever aroundClick throws without a throws clause; the cast is
	 * erased, so the throwable keeps its type.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
