/*
 * Click listener for one row of the topic search list. onClick reports entry to the NBS trace
 * engine and builds an AspectJ join point from a static part prepared at class load. It then wraps
 * listener, view and join point in a TopicSearchClickClosure for EventDispatcher.aroundClick. If
 * the closure runs, handleClick opens TopicDetailActivity for the model's ID and logs the holder's
 * current adapter position. The position goes out as a position statistic when the owning adapter
 * is limited and as a click statistic otherwise.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.TopicDetailActivity;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TopicSearchItemClickListener implements View.OnClickListener {
	final TopicSearchListAdapter adapter;
	final TopicItemModel model;
	/**
	 * Kept so the position is read at click time; getAdapterPosition then gives the row's current
	 * place, which can differ from its place when bound.
	 */
	final ItemViewHolder holder;
	TopicSearchItemClickListener(com.galvalio.o2o.business.home2.adapter.TopicSearchListAdapter adapter,
			com.galvalio.o2o.business.home2.model.TopicItemModel model,
			com.galvalio.o2o.business.home2.holder.ItemViewHolder holder) {
						
		this.adapter = adapter;
		this.model = model;
		this.holder = holder;		
	}
		
	/**
	 * Static part shared by all instances, filled by the static block before any click.
	 */
	private static JoinPoint.StaticPart joinPointCache = null;
	static {
		initJoinPoints();
	}
	
	@SuppressWarnings({"unused", "restriction"})
	private static void initJoinPoints() {
		Factory jpf = new Factory(
				"TopicSearchListAdapter.java", TopicSearchItemClickListener.class);
		joinPointCache = jpf.makeSJP("method-execution",
				jpf.makeMethodSig("1", "onClick",
						"com.galvalio.o2o.business.home2.adapter.TopicSearchListAdapter$1",
						"android.view.View", "v", "", "void"), 85);
	}
	
	final static void handleClick(TopicSearchItemClickListener listener, View v, JoinPoint joinPoint) {
		TopicDetailActivity.startNew(v.getContext(),
				listener.model.ID);
		// limited is read at click time, so calling setLimited after binding changes which
		// statistic is sent.
		if(listener.adapter.limited){
			SearchStatistics.trackTopicPosition(listener.model.getID(),listener.holder.getAdapterPosition());
		}else{
			SearchStatistics.trackTopicClick(listener.model.getID(),listener.holder.getAdapterPosition());
		}

	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint linkClosure = Factory.makeJP(
					joinPointCache, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			// Slot order must match the casts in TopicSearchClickClosure.run: listener, view, join
			// point.
			Object[] state = new Object[3];
			state[0] = this;
			state[1] = v;
			state[2] = linkClosure;
			AroundClosure ac = new TopicSearchClickClosure(state);
			dispatcher.aroundClick(ac.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable t) {
			// The original throwable propagates unchanged, and onClickEventExit is not reached.
			throw rethrow(t);
		}
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
