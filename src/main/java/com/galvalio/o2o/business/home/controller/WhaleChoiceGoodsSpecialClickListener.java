/*
 * Handles a tap on a special Whale Choice goods item by routing to its detail URL, with no
 * tracking call. A shared static join point for onClick is built when the class loads. Each tap
 * wraps the listener, the view and a fresh join point in a WhaleChoiceGoodsSpecialClickClosure for
 * EventDispatcher.aroundClick. NBSEventTraceEngine enter and exit calls surround the dispatch, and
 * thrown errors pass through unchanged.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel.WhaleChoiceGoodsItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class WhaleChoiceGoodsSpecialClickListener implements View.OnClickListener {

	/**
	 * Static part of the onClick execution join point
	 */
	private static JoinPoint.StaticPart clickJoinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory jpf = new Factory("WhaleChoiceGoodsSpecialController.java",
                WhaleChoiceGoodsSpecialClickListener.class);
		// Built once at class load. It describes onClick taking one View named v and returning
		// void.
		clickJoinPoint = jpf.makeSJP("method-execution",
               jpf.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.controller.WhaleChoiceGoodsSpecialController$1", "android.view.View", "v", "",
                        "void"),
                37);
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint jp = Factory.makeJP(clickJoinPoint, this,
					this, view);
			// The state order (listener, view, join point) is what
			// WhaleChoiceGoodsSpecialClickClosure expects at indexes 0, 1 and 2.
			EventDispatcher.getInstance().aroundClick(
					new WhaleChoiceGoodsSpecialClickClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Passes on the original throwable without wrapping it. The exit trace call is
			// skipped.
			throw rethrow(throwable);
		}
	}

	// Passes on whatever the advice throws, checked or not
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	final WhaleChoiceGoodsSpecialController controller;
	final WhaleChoiceGoodsItemModel model;

	WhaleChoiceGoodsSpecialClickListener(
			WhaleChoiceGoodsSpecialController controller,
			WhaleChoiceGoodsItemModel model) {
		this.controller = controller;
		this.model = model;
	}

	static final void performClick(
            WhaleChoiceGoodsSpecialClickListener listener, View view,
            JoinPoint jp) {
		// Routes through FFanRouter on the view's context to the model's detail URL.
		FFanRouter.route(view.getContext(),listener.model.getDetailurl());

	}

}
