/*
 * Handles the cancel button of DeleteAccountDialog by routing each click through EventDispatcher's
 * aroundClick advice. The dismiss itself lives in onCancelClick, which CancelClosure calls if the
 * advice proceeds.
 */
package com.galvalio.ps.sub.lifepayment.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CancelClickListener implements View.OnClickListener {
    /**
     * Declared above the static block, so its null initializer runs first and the block's
     * assignment is kept.
     */
    private static JoinPoint.StaticPart pointcut = null;
	final DeleteAccountDialog dialog;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory ajcCreator = new Factory("DeleteDialog.java", CancelClickListener.class);
		pointcut = ajcCreator.makeSJP("method-execution", ajcCreator.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.dialog.DeleteDialog$1", "android.view.View", "view", "", "void"), 59);
	}

	CancelClickListener(DeleteAccountDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Reached only through CancelClosure.run, and it dismisses the owning dialog.
	 */
	static final void onCancelClick(CancelClickListener listener, View view, JoinPoint joinPoint) {
		listener.dialog.dismiss();
    }

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			// The slot order must match the casts in CancelClosure.run.
			Object[] state = {this, view, joinPoint};
			dispatcher.aroundClick(new CancelClosure(state).linkClosureAndJoinPoint(69648));
	        // Skipped if the advice throws, so in that case the enter call has no matching exit.
	        NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
    }

	// rethrows checked exceptions from the advice without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets any Throwable escape unchanged. The return type only lets
		// callers write throw.
		throw (T) thrown;
	}
}
