/*
 * Handles taps on the blank area of AddAccountDialog by wrapping each click in EventDispatcher's
 * aroundClick advice. If the advice proceeds, DismissClosure calls onDismissClick, which dismisses
 * the dialog.
 */
package com.galvalio.ps.sub.lifepayment.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DismissClickListener implements View.OnClickListener {
    /**
     * Declared before the static block, so its null initializer runs first and the assigned join
     * point survives.
     */
    private static JoinPoint.StaticPart pointcut = null;
	final AddAccountDialog dialog;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory ajcCreator = new Factory("AddAccountDialog.java", DismissClickListener.class);
		pointcut = ajcCreator.makeSJP("method-execution", ajcCreator.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.dialog.AddAccountDialog$5", "android.view.View", "view", "", "void"), 120);
	}

	DismissClickListener(AddAccountDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Only the listener's dialog is acted on; the result is a plain dismiss.
	 */
	static final void onDismissClick(DismissClickListener listener, View view, JoinPoint joinPoint) {
		listener.dialog.dismiss();
    }

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			// The slot order must match the casts in DismissClosure.run.
			Object[] state = {this, view, joinPoint};
			dispatcher.aroundClick(new DismissClosure(state).linkClosureAndJoinPoint(69648));
	        // Skipped when the advice throws.
	        NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
    }

	// rethrows checked exceptions from the advice without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// This is an unchecked cast: the caught Throwable leaves unchanged, while the signature
		// only promises a RuntimeException.
		throw (T) thrown;
	}
}
