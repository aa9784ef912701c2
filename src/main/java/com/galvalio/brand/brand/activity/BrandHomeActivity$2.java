/*
 * Second brand home click handler: a tap shows the floating ball for the owning activity. onClick
 * builds a JoinPoint, wraps listener, view and JoinPoint in a BrandHomeFloatingBallClosure, and
 * hands it to EventDispatcher.aroundClick. The closure's run, when called, forwards to
 * onFloatingBallClick.
 */
package com.galvalio.brand.brand.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.floatingball.controller.FloatingBallController;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandHomeActivity$2 implements View.OnClickListener {
	final BrandHomeActivity activity;

	BrandHomeActivity$2(BrandHomeActivity activity) {
		this.activity = activity;
	}

	static final void onFloatingBallClick(BrandHomeActivity$2 listener, View view, JoinPoint joinPoint) {
		// Only the captured activity is used; the view and JoinPoint are ignored.
		FloatingBallController.show(listener.activity);
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
		try {
			EventDispatcher.getInstance().aroundClick(new BrandHomeFloatingBallClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
			// An exception from aroundClick bypasses this call and is rethrown below.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Lets throwables from the around advice leave onClick unwrapped.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BrandHomeActivity.java", BrandHomeActivity$2.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.activity.BrandHomeActivity$2", "android.view.View", "view", "", "void"), 169);
	}

	/**
	 * Its null initializer precedes the static block in textual order, so the block's later
	 * assignment is the one that remains.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	static {
		initStaticPart();
	}
}
