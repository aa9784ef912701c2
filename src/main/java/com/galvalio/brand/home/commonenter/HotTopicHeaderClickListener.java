/*
 * Handles clicks on the hot-topic module header. onClick surrounds the click with trace enter and
 * exit calls, builds an AspectJ join point from a static part set once in the static initializer,
 * and gives the EventDispatcher a HotTopicHeaderClickClosure whose run calls onHeaderClickImpl.
 * That method records the topic "more" stats event and starts the brand topic list screen from the
 * clicked view's context.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandTopicListActivity;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HotTopicHeaderClickListener implements View.OnClickListener {
	/**
	 * Assigned by initStaticPart in the static block before any instance exists; each onClick
	 * builds its join point from it.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	/**
	 * The binding controller that attached this listener; onHeaderClickImpl takes its context from
	 * the clicked view instead.
	 */
	final BrandHotTopicController controller;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BrandHotTopicController.java", HotTopicHeaderClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "", "android.view.View",
				"", "", "void"), 45);
	}

	HotTopicHeaderClickListener(BrandHotTopicController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			// HotTopicHeaderClickClosure reads these by position: the listener at index 0, the
			// view at 1 and the join point at 2.
			Object[] state = {this, v, joinPoint};
			dispatcher.dispatchClick(new HotTopicHeaderClickClosure(state).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Anything thrown while tracing or dispatching propagates from onClick as is, checked
			// exceptions included.
			throw sneakyThrow(throwable);
		}
	}

	// Actual click handling, invoked through HotTopicHeaderClickClosure by the event dispatcher.
	static final void onHeaderClickImpl(HotTopicHeaderClickListener listener, View v, JoinPoint joinPoint)
	{
		// The stats event is recorded before the list screen is launched.
		BrandStatHelper.trackShoppingBrandHomeTopicPicMore();
		BrandTopicListActivity.launch(v.getContext());           
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
