/*
 * Dismisses the date picker dialog when its cancel view is clicked, routing each click through
 * EventDispatcher.aroundClick so that the handler body runs inside a closure. onClick marks the
 * entry to and exit from the click with NBSEventTraceEngine and builds a join point from the
 * static signature set in the class initializer; onClickBody does the dismissal.
 */
package com.galvalio.o2o.business.ugc.utils;

import android.app.Dialog;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class WheelUtilsCancelClickListener implements View.OnClickListener {
	WheelUtilsCancelClickListener(WheelUtils wheelUtils, Dialog dialog) {
		this.wheelUtils = wheelUtils;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// joinPointSignature is filled by the static block before any instance exists, so it
			// is already set when this runs.
			JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, v);
			EventDispatcher eventDispatcher = EventDispatcher.getInstance();
			eventDispatcher.aroundClick(new WheelUtilsCancelClickClosure(
					new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Rethrows whatever the dispatch threw, checked or not, without wrapping it;
			// onClickEventExit is not reached in that case.
			throw rethrow(throwable);
		}
	}

	static final void onClickBody(WheelUtilsCancelClickListener argClass, View v, JoinPoint joinPoint) {
		// With a null dialog, the click does nothing.
		if (argClass.dialog != null) {
			argClass.dialog.dismiss();
		}
	}

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("WheelUtils.java", WheelUtilsCancelClickListener.class);
		joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.utils.WheelUtils$4", "android.view.View", "v", "", "void"), 232);
	}

	final WheelUtils wheelUtils;
	final Dialog dialog;
	private static JoinPoint.StaticPart joinPointSignature;

	// Rethrows a checked throwable from the advice without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
