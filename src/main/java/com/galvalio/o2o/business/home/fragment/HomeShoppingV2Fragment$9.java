/*
 * Click listener on the try button of the combined trial/hot-list layout that opens
 * FreeTrialActivity with a fixed string and the clicked view's context. bindTrialDetail sets a new
 * instance on every bind, whatever the trial's status. onClick runs inside NBSEventTraceEngine
 * enter and exit and hands EventDispatcher.aroundClick a closure over {listener, view, joinPoint},
 * the values openFreeTrialTop takes in that order.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.activity.FreeTrialActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeShoppingV2Fragment$9 implements View.OnClickListener{

	final HomeShoppingV2Fragment fragment;
	private static JoinPoint.StaticPart ajc$staticPart = null;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$9.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$17",
						"android.view.View", "v", "", "void"), 996);
	}
	
	HomeShoppingV2Fragment$9(HomeShoppingV2Fragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			// makeJP uses this listener as both this and target, and the view as the only
			// argument.
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment9Closure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	static final void openFreeTrialTop(
			HomeShoppingV2Fragment$9 hsvf9, View view, JoinPoint joinPoint){
		FreeTrialActivity.launch(view.getContext(), "APP_PUB_HOMEPAGEPROMOTION_APPLYFORTRIAL");
	}

	/**
	 * The erased generic cast lets onClick rethrow any Throwable unchanged.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
