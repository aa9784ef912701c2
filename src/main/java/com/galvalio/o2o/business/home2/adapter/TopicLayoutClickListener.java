/*
 * Click listener for the info layout of a topic card. onClick reports entry to the NBS trace
 * engine and builds an AspectJ join point for the view from a static part prepared at class load.
 * It then wraps listener, view and join point in a TopicLayoutClickClosure for
 * EventDispatcher.aroundClick. If the closure runs, handleClick opens TopicDetailActivity for the
 * bound topic's ID and records the entry-click statistic, the same path a cover click takes.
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
class TopicLayoutClickListener implements View.OnClickListener {
	final TopicAdapter adapter;
	final TopicModel.Data data;
	TopicLayoutClickListener(com.galvalio.o2o.business.home2.adapter.TopicAdapter adapter,
			com.galvalio.o2o.business.home2.model.TopicModel.Data data) {
						
		this.adapter = adapter;
		this.data = data;		
	}
	
	/**
	 * Static part shared by all instances, filled by the static block when the class loads.
	 */
	private static JoinPoint.StaticPart joinPointCache = null;
	static {
		initJoinPoints();
	}
	
	@SuppressWarnings({"unused", "restriction"})
	private static void initJoinPoints() {
		Factory jpf = new Factory(
				"TopicAdapter.java", TopicLayoutClickListener.class);
		joinPointCache = jpf.makeSJP("method-execution",
				jpf.makeMethodSig("1", "onClick",
						"com.galvalio.o2o.business.home2.adapter.TopicAdapter$2",
						"android.view.View", "v", "", "void"), 75);
	}
	
	final static void handleClick(TopicLayoutClickListener listener, View v, JoinPoint joinPoint) {
		// joinPoint is not used; the topic ID is read from the data captured at construction.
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
			// Slot order must match the casts in TopicLayoutClickClosure.run: listener, view, join
			// point.
			Object[] state = new Object[3];
			state[0] = this;
			state[1] = v;
			state[2] = linkClosure;
			AroundClosure ac = new TopicLayoutClickClosure(state);
			dispatcher.aroundClick(ac.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable t) {
			// The original throwable propagates unchanged, and onClickEventExit is skipped.
			throw rethrow(t);
		}
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
