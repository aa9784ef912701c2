/*
 * Routes row clicks from AllOrdersAdapter through EventDispatcher.aroundClick as an AspectJ
 * around-closure, so the dispatcher wraps the real handler, dispatchClick, which forwards the view
 * to the adapter's clickListener. The static join point describing onClick is built once when the
 * class loads and combined with each click's view.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AllOrdersClickListener implements View.OnClickListener{
	final AllOrdersAdapter adapter;

	AllOrdersClickListener(AllOrdersAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		try {
			// Enter and exit trace calls bracket the dispatch; if it throws, the exit call is
			// skipped and the throwable propagates to the caller.
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			// Order must match the indexes AllOrdersClickClosure reads: listener, view, join
			// point.
			Object[] state = new Object[]{this, view, clickPoint};
			dispatcher.aroundClick(new AllOrdersClickClosure(state).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	private static JoinPoint.StaticPart joinPoint = null;
	static {
		initJoinPoints();
	}
	private static void initJoinPoints() {
		Factory factory = new Factory("KuaiyihuaAllOrdersAdapter.java", AllOrdersClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.mvc.adapter.KuaiyihuaAllOrdersAdapter$1", "android.view.View", "v", "", "void"), 23);
	}
	static final void dispatchClick(AllOrdersClickListener listener, View view, JoinPoint clickPoint) {
		// With no clickListener set on the adapter the click is dropped.
		if (listener.adapter.clickListener != null) {
			listener.adapter.clickListener.onClick(view);
		}
	}

	// Rethrows any throwable from the dispatcher without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
