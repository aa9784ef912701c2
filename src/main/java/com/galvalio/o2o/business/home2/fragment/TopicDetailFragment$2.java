/*
 * Click listener for the publish button that routes each click through EventDispatcher.aroundClick
 * rather than acting directly. onClick records a trace enter and builds a join point from the
 * static part prepared once when the class loads. It then passes itself, the view and that join
 * point, in that order, to a TopicDetailFragment2Advice. handlePublishClick reads the fragment's
 * loadedTopic, which is null until the topic request delivers, so before then it does nothing.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home2.utils.HomeStatUtils;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TopicDetailFragment$2 implements android.view.View.OnClickListener {
	/**
	 * Shared by every instance; each click pairs it with the current listener and view in makeJP.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	final TopicDetailFragment fragment;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("TopicDetailFragment.java", TopicDetailFragment$2.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.TopicDetailFragment$2", "android.view.View", "v", "", "void"), 131);
	}

	TopicDetailFragment$2(TopicDetailFragment fragment) {
		this.fragment = fragment;
	}

	//点击发布笔记
	static final void handlePublishClick(TopicDetailFragment$2 listener, android.view.View v, JoinPoint joinPoint) {
		// Both the model and its data must be present, since the ID and title below are read from
		// getData().
		if(listener.fragment.loadedTopic != null && listener.fragment.loadedTopic.getData() != null) {
			HomeStatUtils.trackTopicDetailPublishClick(listener.fragment.loadedTopic.getData().ID);

			final RouterUriBuilder uriBuilder = new RouterUriBuilder("pangu/topicdetail").useAlternateScheme()
					.appendStringParam("topicId",listener.fragment.loadedTopic.getData().ID);
			Uri uri = uriBuilder.build();

			// The share summary fills the resource's format with the topic title and the built URI
			// string.
			String shareSummary = ResourceUtils.getString(R.string.text_search_topic_concat_url, listener.fragment.loadedTopic.getData().title,uri.toString());
			PublishNotesActivity.start(listener.fragment.getContext(), "", shareSummary);
		}

	}

	@Override
	public void onClick(android.view.View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);

			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			Object[] args = new Object[]{this, view, joinPoint};
			dispatcher.aroundClick((new TopicDetailFragment2Advice(args)).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// 不经包装地抛出受检异常
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets any throwable leave onClick with its own type; the
		// RuntimeException return type lets the caller write the call as a throw statement.
		throw (T) thrown;
	}
}
