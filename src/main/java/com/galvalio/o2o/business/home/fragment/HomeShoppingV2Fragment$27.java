/*
 * Click listener on the brand product popup's full-screen background that dismisses the fragment's
 * brandPopup. onClick runs it inside NBSEventTraceEngine enter and exit via
 * EventDispatcher.aroundClick, which receives an invoker over {listener, view, joinPoint};
 * dismissBrandPopup takes the same values in that order.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeShoppingV2Fragment$27 implements View.OnClickListener {

	final HomeShoppingV2Fragment fragment;
	private static JoinPoint.StaticPart ajc$staticPart = null;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$27.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$9",
						"android.view.View", "view", "", "void"),610);
	}

	HomeShoppingV2Fragment$27(HomeShoppingV2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment27Invoker(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Throwables from aroundClick propagate unchanged through sneakyThrow.
			throw sneakyThrow(throwable);
		}
	}

	static final void dismissBrandPopup(HomeShoppingV2Fragment$27 listener,
			 View view, JoinPoint joinPoint) {
		// Reads the fragment's brandPopup at click time; showBrandPopup assigns it right after
		// attaching this listener and before the popup is shown.
		listener.fragment.brandPopup.dismiss();
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
