/*
 * Click listener for the single-trial 'more' text that opens FreeTrialActivity with a fixed
 * string, taking the context from the clicked view. onClick wraps each click: it opens an
 * NBSEventTraceEngine trace, builds a JoinPoint from ajc$staticPart, and passes a closure over
 * {listener, view, joinPoint} to EventDispatcher.aroundClick; openFreeTrial takes those three
 * values in the same order.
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
class HomeShoppingV2Fragment$14 implements View.OnClickListener{
	final HomeShoppingV2Fragment fragment;
	private static JoinPoint.StaticPart ajc$staticPart = null;

	static {
		// ajc$staticPart is filled once at class initialisation, before any onClick can pass it to
		// Factory.makeJP.
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$14.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$21",
						"android.view.View", "v", "", "void"), 1110);
	}
	
	HomeShoppingV2Fragment$14(HomeShoppingV2Fragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment14Closure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	static final void openFreeTrial(
			HomeShoppingV2Fragment$14 hsvf14, View view, JoinPoint joinPoint){
		FreeTrialActivity.launch(view.getContext(), "APP_PUB_HOMEPAGEPROMOTION_APPLYFORTRIAL");
	}

	/**
	 * The unchecked cast to T is erased, so the caught throwable is rethrown unchanged without
	 * onClick declaring it; the RuntimeException return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
