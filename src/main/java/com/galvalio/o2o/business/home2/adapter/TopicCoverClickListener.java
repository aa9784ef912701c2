/*
 * Click listener for a topic card's cover. onClick reports entry to the NBS trace engine and
 * builds an AspectJ join point for the view from a static part prepared once at class load. It
 * then packs listener, view and join point into a TopicCoverClickClosure and hands it to
 * EventDispatcher.aroundClick. If the dispatcher runs the closure, handleClick opens
 * TopicDetailActivity for the bound topic's ID and records the entry-click statistic. Any
 * throwable is rethrown unchanged.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.TopicDetailActivity;
import com.galvalio.o2o.business.home2.model.TopicModel;
import com.galvalio.o2o.business.home2.utils.HomeStatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TopicCoverClickListener implements View.OnClickListener {
	final TopicAdapter adapter;
	final TopicModel.Data data;
	TopicCoverClickListener(com.galvalio.o2o.business.home2.adapter.TopicAdapter adapter,
			com.galvalio.o2o.business.home2.model.TopicModel.Data data) {
						
		this.adapter = adapter;
		this.data = data;		
	}
	
	/**
	 * Static part shared by all instances; the static block below fills it before any instance can
	 * handle a click.
	 */
	private static JoinPoint.StaticPart joinPointCache = null;
	static {
		initJoinPoints();
	}
	
	@SuppressWarnings({"unused", "restriction"})
	private static void initJoinPoints() {
		Factory jpf = new Factory(
				"TopicAdapter.java", TopicCoverClickListener.class);
		joinPointCache = jpf.makeSJP("method-execution",
				jpf.makeMethodSig("1", "onClick",
						"com.galvalio.o2o.business.home2.adapter.TopicAdapter$1",
						"android.view.View", "v", "", "void"), 68);
	}
	
	final static void handleClick(TopicCoverClickListener listener, View v, JoinPoint joinPoint) {
		// joinPoint is not used; the topic ID comes from the data captured when the listener was
		// built.
		TopicDetailActivity.startNew(v.getContext(),
				listener.data.getTopic().getID());
		HomeStatUtils.trackTopicAllEntryClick();

	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint linkClosure = Factory.makeJP(
					joinPointCache, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			// The slots must stay in this order because the closure's run casts index 0 to the
			// listener, 1 to the view and 2 to the join point.
			Object[] state = new Object[3];
			state[0] = this;
			state[1] = v;
			state[2] = linkClosure;
			AroundClosure ac = new TopicCoverClickClosure(state);
			// Whether handleClick runs at all is decided by the dispatcher's aroundClick.
			dispatcher.aroundClick(ac.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable t) {
			// The original throwable propagates as-is, and onClickEventExit is not called in that
			// case.
			throw rethrow(t);
		}
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
