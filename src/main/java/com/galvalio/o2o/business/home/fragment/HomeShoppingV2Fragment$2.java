/*
 * Click listener on the content area of the brand product popup, with an empty handler. Android
 * delivers a tap to the innermost clickable view, so taps on the content stop here and never reach
 * the background listener that dismisses the popup. onClick still goes through NBSEventTraceEngine
 * enter and exit and EventDispatcher.aroundClick with a closure over {listener, view, joinPoint}.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeShoppingV2Fragment$2 implements View.OnClickListener{
	private static JoinPoint.StaticPart ajc$staticPart = null;
	
	final HomeShoppingV2Fragment fragment;
	
	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$2.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$10",
						"android.view.View", "view", "", "void"), 619);
	}
	
	HomeShoppingV2Fragment$2(HomeShoppingV2Fragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			// The join point carries this listener and the view, the same values given to the
			// closure.
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment2Closure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	/**
	 * The empty body is the whole effect: the click counts as handled and nothing else changes.
	 */
	static final void onEmptyClick(
			HomeShoppingV2Fragment$2 hsvf2,
			View view,
			JoinPoint joinPoint){
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
