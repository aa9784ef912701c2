/*
 * Handles a tap in the brand details screen by showing the floating ball for the owning activity.
 * onClick builds a JoinPoint and wraps the listener, view and JoinPoint in a
 * BrandDetailsClickClosure. It hands the closure to EventDispatcher.aroundClick, and the closure's
 * run calls onDetailsClick.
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
class BrandDetailsActivity$1 implements View.OnClickListener {
	final BrandDetailsActivity activity;

	BrandDetailsActivity$1(BrandDetailsActivity activity) {
		this.activity = activity;
	}

	static final void onDetailsClick(BrandDetailsActivity$1 listener, View view, JoinPoint joinPoint) {
		// Uses the stored activity, not the view's context; the view and JoinPoint go unused here.
		FloatingBallController.show(listener.activity);
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
		try {
			EventDispatcher.getInstance().aroundClick(new BrandDetailsClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
			// Skipped when aroundClick throws, since the catch rethrows at once.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Lets throwables from the around advice leave onClick unwrapped.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Type erasure removes the cast, so checked throwables leave onClick as they are.
		throw (T) thrown;
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BrandDetailsActivity.java", BrandDetailsActivity$1.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.activity.BrandDetailsActivity$1", "android.view.View", "view", "", "void"), 165);
	}
	/**
	 * Must stay above the static block, because its null initializer runs first in textual order
	 * and initStaticPart then overwrites it.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	static {
		initStaticPart();
	}
}
