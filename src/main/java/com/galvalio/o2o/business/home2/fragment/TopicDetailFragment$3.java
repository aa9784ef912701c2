/*
 * Click listener for the sort label in the topic header. onClick hands itself, the view and a
 * fresh join point to EventDispatcher.aroundClick inside a TopicDetailFragment3Advice.
 * handleSortClick opens the fragment's sort popup through TopicDetailFragment.openSortPopup,
 * because showSortPopup itself is private.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TopicDetailFragment$3 implements android.view.View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart = null;
	final TopicDetailFragment fragment;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("TopicDetailFragment.java", TopicDetailFragment$3.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.TopicDetailFragment$3", "android.view.View", "v", "", "void"), 144);
	}

	TopicDetailFragment$3(TopicDetailFragment fragment) {
		this.fragment = fragment;
	}

	//点击排序
	static final void handleSortClick(TopicDetailFragment$3 listener, android.view.View v, JoinPoint joinPoint) {
		// The clicked view becomes the popup anchor, so its position decides where the list
		// appears.
		TopicDetailFragment.openSortPopup(listener.fragment, v);
	}

	@Override
	public void onClick(android.view.View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);

			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			Object[] args = new Object[]{this, view, joinPoint};
			dispatcher.aroundClick((new TopicDetailFragment3Advice(args)).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// 不经包装地抛出受检异常
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The generic cast is never checked at run time, so the original throwable propagates as
		// is; only the signature makes it look unchecked.
		throw (T) thrown;
	}
}
