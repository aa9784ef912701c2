/*
 * Listener bound to the prompt's negative button. onClick does not call the dialog callback
 * itself: it wraps itself, the view and a new join point in a SearchPromptDialog1ClickAdvice and
 * gives it to EventDispatcher.aroundClick. When the dispatcher proceeds, dispatchNegativeClick
 * notifies the dialog's listener.
 */
package com.galvalio.o2o.business.search.widget;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchPromptDialog$1 implements android.view.View.OnClickListener {
	final SearchPromptDialog dialog;

	SearchPromptDialog$1(SearchPromptDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * The actual click action: reads the dialog's listener at click time, so a listener set after
	 * binding still counts; null makes the click a no-op. View and join point go unused.
	 */
	static final void dispatchNegativeClick(SearchPromptDialog$1 search, View v, JoinPoint linkClosure) {

		if (search.dialog.clickListener != null) {
			search.dialog.clickListener.onNegativeClick();
		}
	}

	/**
	 * Filled once by the static initializer before any instance exists; each onClick passes it to
	 * makeJP.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null; 

	static  {
		initStaticPart();
	}

	// Join point metadata for the woven onClick
	private static void initStaticPart() {

		Factory factory = new Factory("SearchPromptDialog.java",SearchPromptDialog$1.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.widget.SearchPromptDialog$1", "android.view.View", "v", "", "void"), 65);
	}


	// Routes the click through the event dispatcher's around advice
	@Override
	public void onClick(final View v) {

		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			// Slot order this, view, join point must match the casts in
			// SearchPromptDialog1ClickAdvice.run.
			Object[] state = new Object[] { this, v, joinPoint };
			AroundClosure aroundClickClosure = new SearchPromptDialog1ClickAdvice(
					state);
			dispatcher.aroundClick(aroundClickClosure.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * The cast to the inferred type parameter rethrows any Throwable as is, checked or not,
	 * without wrapping or declaring it; the return type only lets the caller write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
