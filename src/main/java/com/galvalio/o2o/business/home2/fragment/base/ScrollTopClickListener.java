/*
 * Handles clicks on the scroll-to-top button. onClick packs the listener, the view and an AspectJ
 * JoinPoint into a ScrollTopClickClosure and passes it to EventDispatcher.dispatchClick, between
 * NBSEventTraceEngine enter and exit calls. The closure's run is what calls onScrollTopClick,
 * which jumps the fragment's list to position 0 and starts hiding the button.
 */
package com.galvalio.o2o.business.home2.fragment.base;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ScrollTopClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final BaseRefreshRecyclerViewFragment fragment;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("BaseRefreshRecyclerViewFragment.java", ScrollTopClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.galvalio.o2o.business.home2.fragment.base.BaseRefreshRecyclerViewFragment$8",
						"android.view.View", "v", "", "void"), 489);
	}

	ScrollTopClickListener(BaseRefreshRecyclerViewFragment fragment) {
		this.fragment = fragment;
	}

	// 点击后回到列表顶部并隐藏浮动按钮
	static final void onScrollTopClick(ScrollTopClickListener listener, View v, JoinPoint joinPoint) {
		if (listener.fragment.recyclerView.getChildCount() == 0) {
			return;
		}
		listener.fragment.recyclerView.scrollToPosition(0);
		listener.fragment.onPageHidden();
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			Object[] state = {this, v, joinPoint};
			dispatcher.dispatchClick(new ScrollTopClickClosure(state).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The cast to T is unchecked and erased, so the original throwable, checked or not, propagates
	 * unchanged; the declared RuntimeException return only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
