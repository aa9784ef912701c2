/*
 * Click listener for the picker's cancel button: onClick wraps the click in a
 * SinglePickerCancelClosure for EventDispatcher, with tracing around it. onClickBody only closes
 * the picker and sends no selection.
 */
package com.galvalio.pay.sub.main.util;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SinglePickerHandler$2 implements View.OnClickListener{
	final SinglePickerHandler handler;
	/**
	 * Filled once by the static block below, which runs after this null initializer.
	 */
	private static JoinPoint.StaticPart staticPart = null;

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory(
				"SinglePickerHandler.java",
				SinglePickerHandler$2.class);
		staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.galvalio.pay.sub.main.util.SinglePickerHandler$2",
						"android.view.View", "v", "",
						"void"), 127);
	}
	
	SinglePickerHandler$2(SinglePickerHandler handler){
		this.handler = handler;
	}
	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			SinglePickerCancelClosure closure = new SinglePickerCancelClosure(new Object[]{
	                this,
	                v,
	                joinPoint });
			dispatcher.dispatch(closure.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable error) {
			// Rethrows the throwable as it is, and the exit trace call is skipped on that path.
			throw rethrowUnchecked(error);
		}
	}
	
	static final void onClickBody(SinglePickerHandler$2 listener, View view, JoinPoint joinPoint) {
		// Nothing goes to PickerCallbacks on cancel.
		listener.handler.dismiss();
	}

	// Rethrows the original throwable unchanged, checked or not.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
