/*
 * Click listener set on the full-size parent of the sort popup's list, so a tap on the dimmed area
 * around the list closes the popup. onClick follows the same trace-and-dispatch path as the other
 * listeners. It hands itself, the view and a new join point to EventDispatcher.aroundClick through
 * a TopicDetailFragment7Advice.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TopicDetailFragment$7 implements android.view.View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart = null;
	final TopicDetailFragment fragment;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("TopicDetailFragment.java", TopicDetailFragment$7.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.TopicDetailFragment$7", "android.view.View", "v", "", "void"), 257);
	}

	TopicDetailFragment$7(TopicDetailFragment fragment) {
		this.fragment = fragment;
	}

	//点击弹窗空白处关闭
	static final void dismissSortPopup(TopicDetailFragment$7 listener, android.view.View v, JoinPoint joinPoint) {
		// sortPopup is created lazily on the first showSortPopup and may already be closed, so a
		// null popup and a popup that is not showing are both skipped.
		if(listener.fragment.sortPopup != null && listener.fragment.sortPopup.isShowing()) {
			listener.fragment.sortPopup.dismiss();
		}

	}

	@Override
	public void onClick(android.view.View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);

			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			Object[] args = new Object[]{this, view, joinPoint};
			dispatcher.aroundClick((new TopicDetailFragment7Advice(args)).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// 不经包装地抛出受检异常
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so whatever was caught leaves onClick with its original
		// type.
		throw (T) thrown;
	}
}
