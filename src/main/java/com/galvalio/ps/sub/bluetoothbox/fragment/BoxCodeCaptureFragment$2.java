/*
 * Handles clicks on the scanner screen's manual-input button. Each click builds a JoinPoint from
 * the static clickJoinPoint, wraps the listener, view and JoinPoint in a
 * BoxCodeCaptureClickAdvice, and passes it to EventDispatcher between NBSEventTraceEngine enter
 * and exit calls. The static aroundClick holds the click's work. It asks the common service's
 * RxBus to open the code-input page with the fragment's context, then calls tryFinishActivity on
 * the fragment.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxCodeCaptureFragment$2 implements android.view.View.OnClickListener {

	/** Static join point of the woven onClick. */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final BoxCodeCaptureFragment fragment;

	static {initJoinPoints();} 

	/**
	 * Called once by the static initializer, so clickJoinPoint is ready before any click.
	 */
	private static void initJoinPoints() {
		Factory join_point_factory = new Factory("BoxCodeCaptureFragment.java",
				BoxCodeCaptureFragment$2.class);

		clickJoinPoint = join_point_factory.makeSJP("method-execution",
				join_point_factory.makeMethodSig("1", "onClick", 
				"com.galvalio.ps.sub.bluetoothbox.fragment.BoxCodeCaptureFragment$2", 
				"android.view.View", "v", "", "void"), 86);
	}

	BoxCodeCaptureFragment$2(BoxCodeCaptureFragment fragment) {
		this.fragment = fragment;

	}

	// Original onClick body: opens the code input and closes the scanner.
	static final void aroundClick(BoxCodeCaptureFragment$2 listener, android.view.View v, JoinPoint jp) {
		// The page is opened before the fragment finishes, while getContext can still return the
		// fragment's context; it returns null once the fragment is detached.
		com.galvalio.ps.common.provider.ServiceProvider.getCommonService().getRxBus().openInputCodePage(listener.fragment.getContext());
		listener.fragment.tryFinishActivity();

	}

	@Override
	public void onClick(android.view.View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
			com.galvalio.event.dispatch.EventDispatcher.getInstance()
					.aroundClick (new BoxCodeCaptureClickAdvice(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Checked or unchecked throwables propagate unchanged, and onClickEventExit is then
			// skipped.
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
