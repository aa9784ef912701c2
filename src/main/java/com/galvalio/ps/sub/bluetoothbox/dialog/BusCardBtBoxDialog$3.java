/*
 * Handles clicks on the dialog's submit button. Each click builds a JoinPoint from the static
 * clickJoinPoint and wraps this listener, the view and that JoinPoint in a ConfirmClickClosure,
 * whose run calls the static aroundClick. It passes the closure to EventDispatcher between
 * NBSEventTraceEngine enter and exit calls. aroundClick forwards the dialog itself to the
 * DialogClickListener set on it.
 */
package com.galvalio.ps.sub.bluetoothbox.dialog;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusCardBtBoxDialog$3 implements android.view.View.OnClickListener {

	/** Static join point of the woven onClick. */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final BusCardBtBoxDialog dialog;

	static {initJoinPoints();} 

	/**
	 * Runs once at class load, so clickJoinPoint exists before the first onClick.
	 */
	private static void initJoinPoints() {
		Factory join_point_factory = new Factory("BusCardBtBoxDialog.java",
				BusCardBtBoxDialog$3.class);

		clickJoinPoint = join_point_factory.makeSJP("method-execution",
				join_point_factory.makeMethodSig("1", "onClick", 
				"com.galvalio.ps.sub.bluetoothbox.dialog.BusCardBtBoxDialog$3", 
				"android.view.View", "v", "", "void"), 68);
	}

	BusCardBtBoxDialog$3(BusCardBtBoxDialog dialog) {
		this.dialog = dialog;

	}

	// Original onClick body: notifies the dialog's click listener.
	static final void aroundClick(BusCardBtBoxDialog$3 listener, android.view.View v, JoinPoint jp) {
		// Needs setClickListener to have been called first. With no listener the field is null,
		// and the resulting NullPointerException leaves onClick through rethrow.
		listener.dialog.clickListener.onClick(listener.dialog);

	}

	@Override
	public void onClick(android.view.View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
			// The order this, v, jp must match the state[0..2] casts in ConfirmClickClosure.run.
			com.galvalio.event.dispatch.EventDispatcher.getInstance()
					.aroundClick (new ConfirmClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
