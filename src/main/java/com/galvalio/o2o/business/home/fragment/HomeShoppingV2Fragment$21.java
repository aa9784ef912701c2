/*
 * Click listener for the fragment's scroll-to-top button, installed anew on each onPageShown: when
 * the list has children it jumps the grid to position 0 with no offset and calls the fragment's
 * onPageHidden. onClick wraps this in NBSEventTraceEngine enter and exit and
 * EventDispatcher.aroundClick with an invoker over {listener, view, joinPoint}, the same values
 * scrollToTop takes.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeShoppingV2Fragment$21 implements View.OnClickListener{

	final HomeShoppingV2Fragment fragment;
	private static JoinPoint.StaticPart ajc$staticPart = null;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$21.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$3",
						"android.view.View", "v", "", "void"), 242);
	}
	
	HomeShoppingV2Fragment$21(HomeShoppingV2Fragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment21Invoker(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	static final void scrollToTop(
			HomeShoppingV2Fragment$21 hsvf21, View view, JoinPoint joinPoint){
			// With no children there is nothing to scroll, so neither the scroll nor onPageHidden
			// runs.
			if (hsvf21.fragment.recyclerView.getChildCount() != 0) {
				// Offset 0 places position 0 flush with the top edge of the list.
				hsvf21.fragment.layoutManager.scrollToPositionWithOffset(0, 0);
				hsvf21.fragment.onPageHidden();
			}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
