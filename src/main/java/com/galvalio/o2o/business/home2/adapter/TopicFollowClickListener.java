/*
 * Click listener for a topic card's follow button. onClick reports entry to the NBS trace engine
 * and builds an AspectJ join point for the view from a static part prepared once at class load. It
 * then packs listener, view and join point into a TopicFollowClickClosure and passes it to
 * EventDispatcher.aroundClick. If the closure runs, handleClick asks SocialRequests to toggle the
 * follow state and records a follow-click statistic for the topic ID.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.model.TopicModel;
import com.galvalio.o2o.business.home2.utils.HomeStatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TopicFollowClickListener implements View.OnClickListener {
	final TopicAdapter adapter;
	final TopicModel.Data data;
	TopicFollowClickListener(com.galvalio.o2o.business.home2.adapter.TopicAdapter adapter,
			com.galvalio.o2o.business.home2.model.TopicModel.Data data) {
						
		this.adapter = adapter;
		this.data = data;		
	}
	
	/**
	 * Static part shared by all instances, set by the static block before any click can arrive.
	 */
	private static JoinPoint.StaticPart joinPointCache = null;
	static {
		initJoinPoints();
	}
	
	@SuppressWarnings({"unused", "restriction"})
	private static void initJoinPoints() {
		Factory jpf = new Factory(
				"TopicAdapter.java", TopicFollowClickListener.class);
		joinPointCache = jpf.makeSJP("method-execution",
				jpf.makeMethodSig("1", "onClick",
						"com.galvalio.o2o.business.home2.adapter.TopicAdapter$3",
						"android.view.View", "v", "", "void"), 82);
	}
	
	final static void handleClick(TopicFollowClickListener listener, View v, JoinPoint joinPoint) {
		// Sends "0" when the topic is already followed and "1" when it is not; the outcome is
		// delivered to a FollowResultCallback built from this listener.
		SocialRequests.toggleFollowWithDialogAlt(
				v.getContext(),
				listener.data.getTopic().getID(),
				listener.data.getTopic().isFollow() ? "0" : "1",
				new FollowResultCallback(listener));
		// Recorded once the request call returns, without waiting on the callback.
		HomeStatUtils.trackTopicAllFollowClick(listener.data.getTopic().getID());

	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint linkClosure = Factory.makeJP(
					joinPointCache, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			// Slot order must match the casts in TopicFollowClickClosure.run: listener, view, join
			// point.
			Object[] state = new Object[3];
			state[0] = this;
			state[1] = v;
			state[2] = linkClosure;
			AroundClosure ac = new TopicFollowClickClosure(state);
			dispatcher.aroundClick(ac.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable t) {
			// The original throwable propagates unchanged, skipping onClickEventExit.
			throw rethrow(t);
		}
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
