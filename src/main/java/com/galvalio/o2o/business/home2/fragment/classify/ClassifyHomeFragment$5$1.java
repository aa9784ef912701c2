/*
 * Click listener for one title in the pinned category navigator. onClick reports the click to the
 * trace engine and builds a join point from the shared static part. It packs itself, the view and
 * the join point into a ClipTabClickClosure and passes the closure to the EventDispatcher's
 * aroundClick. When the closure runs, selectTab moves the fragment's pager to the stored position.
 */
package com.galvalio.o2o.business.home2.fragment.classify;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ClassifyHomeFragment$5$1 implements View.OnClickListener {

	// Constructor
	ClassifyHomeFragment$5$1(com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment$5 adapter, int position) {
		// The adapter gives the route to the fragment's pager; position is the title's index in
		// its list.
		this.adapter = adapter;
		this.position = position;
	}

	final com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment$5 adapter;
	/**
	 * Page to select; it equals the list index because tabs are built in list order.
	 */
	final int position;

	// Fields
	private static JoinPoint.StaticPart staticPart = null;

	// Methods
	private static void initJoinPoints() {
		// Runs once from the static initializer, so all instances share one static part, and it is
		// ready before the first click.
		Factory factory = new Factory("ClassifyHomeFragment.java",
				com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment$5$1.class);
		staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment$5$1", "android.view.View",
						"v", "", "void"), 263);
	}

	static final void selectTab(com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment$5$1 listener,
                                View view, JoinPoint joinPoint) {
		// Same selection logic as the top navigator's listener, so both navigators change the one
		// shared pager.
		listener.adapter.fragment.pager.setCurrentItem(listener.position);
	}

	static {
		initJoinPoints();
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			// A new join point is built per click, with this listener as this and target and the
			// view as the argument.
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
			// Array order listener, view, join point must match what ClipTabClickClosure.run casts
			// back by index.
			EventDispatcher.getInstance().aroundClick(new ClipTabClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			// Throwables from the dispatcher or the tracing calls pass out unchanged;
			// onClickEventExit is skipped in that case.
			throw rethrow(thrown);
		}
	}

	// Rethrows the throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erased cast; the same throwable object propagates without being wrapped.
		throw (T) thrown;
	}
}
