/*
 * Handles clicks on the dialog's close button. Each click builds a JoinPoint from the static
 * clickJoinPoint and wraps this listener, the view and that JoinPoint in a DismissClickClosure. It
 * hands the closure to EventDispatcher between NBSEventTraceEngine enter and exit calls. When that
 * closure runs, it calls the static aroundClick, which dismisses the dialog held in the dialog
 * field.
 */
package com.galvalio.ps.sub.bluetoothbox.dialog;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusCardBtBoxDialog$2 implements android.view.View.OnClickListener {

	/** Static join point of the woven onClick. */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final BusCardBtBoxDialog dialog;

	static {initJoinPoints();} 

	/**
	 * Runs once from the static initializer, so clickJoinPoint is set before any onClick builds a
	 * JoinPoint from it.
	 */
	private static void initJoinPoints() {
		Factory join_point_factory = new Factory("BusCardBtBoxDialog.java",
				BusCardBtBoxDialog$2.class);

		clickJoinPoint = join_point_factory.makeSJP("method-execution",
				join_point_factory.makeMethodSig("1", "onClick", 
				"com.galvalio.ps.sub.bluetoothbox.dialog.BusCardBtBoxDialog$2", 
				"android.view.View", "v", "", "void"), 62);
	}

	BusCardBtBoxDialog$2(BusCardBtBoxDialog dialog) {
		this.dialog = dialog;

	}

	// Original onClick body: closes the dialog.
	static final void aroundClick(BusCardBtBoxDialog$2 listener, android.view.View v, JoinPoint jp) {
		listener.dialog.dismiss();

	}

	@Override
	public void onClick(android.view.View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
			// The array order of listener, view and join point must match the state[0], state[1]
			// and state[2] casts in DismissClickClosure.run.
			com.galvalio.event.dispatch.EventDispatcher.getInstance()
					.aroundClick (new DismissClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Any throwable, checked or not, leaves onClick unchanged, and onClickEventExit is
			// skipped in that case.
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
