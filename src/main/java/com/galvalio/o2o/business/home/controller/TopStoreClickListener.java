/*
 * Handles a tap on a top-store item by routing to the store's URL and recording a rank-shop click.
 * The join point static part is built once at class load. Each click packs the listener, the view
 * and a new join point into a TopStoreClickClosure for EventDispatcher.aroundClick, between
 * NBSEventTraceEngine enter and exit calls. Any throwable is rethrown as it is.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.o2o.business.home.model.TopStoreModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TopStoreClickListener implements View.OnClickListener {

	/**
	 * Static part of the onClick execution join point
	 */
	private static JoinPoint.StaticPart clickJoinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory jpf = new Factory("TopStoreController.java",
				TopStoreClickListener.class);
		// Built once and shared by all instances. It describes onClick taking one View named v and
		// returning void.
		clickJoinPoint = jpf.makeSJP("method-execution",
				jpf.makeMethodSig("1", "onClick",
						"com.galvalio.o2o.business.home.controller.TopStoreController$1", "android.view.View", "v",
						"", "void"),
				41);
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint jp = Factory.makeJP(clickJoinPoint, this,
					this, view);
			// The state array order (listener, view, join point) must match the indexes that
			// TopStoreClickClosure reads.
			EventDispatcher.getInstance()
					.aroundClick(
							new TopStoreClickClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Skips the exit trace and passes the original throwable up without wrapping it.
			throw rethrow(throwable);
		}
	}

	// Passes on whatever the advice throws, checked or not
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	final TopStoreController controller;
	final TopStoreModel model;

	TopStoreClickListener(TopStoreController controller, TopStoreModel model) {
		this.controller = controller;
		this.model = model;
	}

	/**
	 * Routes through FFanRouter to the model's store URL on the view's context, then tracks the
	 * click by store id.
	 */
	final static void performClick(TopStoreClickListener listener, View view,
			JoinPoint jp) {
		FFanRouter.route(view.getContext(), listener.model.getStoreUrl());

		HomeTrackUtils.trackMapRankShopClick(listener.model.getStoreid());

	}

}
