/*
 * Click listener for ShowMessageDialog's confirm button. Each click builds a join point, packs
 * itself, the view and that join point into a ShowMessageDialogClickAdvice and passes it to
 * EventDispatcher.aroundClick. When the dispatcher proceeds, dismissDialog closes the dialog.
 * NBSEventTraceEngine enter and exit calls bracket the dispatch.
 */
package com.galvalio.o2o.business.setting.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShowMessageDialogClickListener implements android.view.View.OnClickListener {
	final ShowMessageDialog dialog;

	ShowMessageDialogClickListener(ShowMessageDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * The real click action: dismisses the dialog held by the listener passed in. View and join
	 * point are not used.
	 */
	static final void dismissDialog(ShowMessageDialogClickListener ShowMessageDialogClickListener, View view, JoinPoint linkClosure) {

		ShowMessageDialogClickListener.dialog.dismiss();
	}

	/**
	 * Set once in the static initializer, so it is ready before any click; each onClick passes it
	 * to makeJP.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null; 

	static  {
		
		initStaticPart();
	}

	// Join point metadata for the woven onClick
	private static void initStaticPart() {

		Factory factory = new Factory("ShowMessageDialog.java",ShowMessageDialogClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.dialog.ShowMessageDialog$1", "android.view.View", "view", "", "void"), 52);
	}


	// Routes the click through the event dispatcher's around advice
	@Override
    public void onClick(final View v) {

		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			// The order this, view, join point must match the casts in
			// ShowMessageDialogClickAdvice.run.
			Object[] state = new Object[] { this, v, joinPoint };
			AroundClosure aroundClickClosure = new ShowMessageDialogClickAdvice(
					state);
			dispatcher.aroundClick(aroundClickClosure.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Casting to the inferred type parameter rethrows any Throwable as is, checked or not, without
	 * declaring it; the return type only lets the caller write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
