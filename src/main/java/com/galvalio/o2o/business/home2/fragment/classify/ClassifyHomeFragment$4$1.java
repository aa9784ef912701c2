/*
 * Click listener for one title in the top category navigator. onClick reports the click to the
 * trace engine and builds a join point from the shared static part. It packs itself, the view and
 * that join point into a TabClickClosure and passes the closure to the shared EventDispatcher's
 * aroundClick. When the closure's run is invoked, it calls selectTab, which moves the fragment's
 * pager to the stored index.
 */
package com.galvalio.o2o.business.home2.fragment.classify;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ClassifyHomeFragment$4$1 implements View.OnClickListener {

	/**
	 * Adapter that created this listener; selectTab reaches the fragment and its pager through it.
	 */
	final com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment$4 adapter;
	/**
	 * Position of this title in the adapter's list, used directly as the pager page to select.
	 */
	final int index;

	// Constructor
	ClassifyHomeFragment$4$1(com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment$4 adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	// Fields
	private static JoinPoint.StaticPart staticPart = null;

	// Methods
	private static void initJoinPoints() {
		// Built once in the static initializer, so staticPart is set before any click, and every
		// instance shares it.
		Factory factory = new Factory("ClassifyHomeFragment.java",
				com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment$4$1.class);
		staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment$4$1", "android.view.View",
						"v", "", "void"), 226);
	}

	static final void selectTab(com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment$4$1 listener,
                                View view, JoinPoint joinPoint) {
		// Title index i maps to page i because bindMenuModel builds its tabs from the same
		// category list in the same order.
		listener.adapter.fragment.pager.setCurrentItem(listener.index);
	}

	static {
		initJoinPoints();
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			// Built fresh on each click, with this listener as both this and target and the
			// clicked view as the single argument.
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
			// The state array order (listener, view, join point) is what TabClickClosure.run reads
			// back by position.
			EventDispatcher.getInstance().aroundClick(new TabClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
			// Reached only when aroundClick returns normally; a throwable skips it and goes to the
			// catch.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			// Lets any throwable, checked or not, leave onClick unchanged even though onClick
			// declares none.
			throw rethrow(thrown);
		}
	}

	// Rethrows the throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable object is thrown as-is; the
		// RuntimeException return type only allows the caller to write throw rethrow(...).
		throw (T) thrown;
	}

}
