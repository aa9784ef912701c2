/*
 * Click listener for the shake overlay's hand image that routes each click through
 * instrumentation. It brackets the click with NBSEventTraceEngine enter and exit calls, builds an
 * AspectJ join point, and dispatches a ShakeFloatingView3Closure built from this listener, the
 * view and the join point. onClickBody carries the effect: it calls the overlay's FinishListener
 * if one is set.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShakeFloatingView$3 implements View.OnClickListener {
	/**
	 * Created once by the static initializer and shared by every click's join point.
	 */
	private static JoinPoint.StaticPart clickStaticPart = null;
	final ShakeFloatingView floatingView;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("ShakeFloatingView.java", ShakeFloatingView$3.class);
		clickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.view.ShakeFloatingView$3",
						"android.view.View", "v", "", "void"), 77);
	}

	ShakeFloatingView$3(final ShakeFloatingView floatingView) {
		this.floatingView = floatingView;
	}

	static final void onClickBody(ShakeFloatingView$3 listener, View v, JoinPoint joinPoint) {
		// The listener is fetched on each click; with none set, the tap is a no-op.
		if (null != listener.floatingView.finishListener) {
			listener.floatingView.finishListener.onFinish();
		}
	}

	@Override
	public void onClick(final View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			Object[] os = {this, v, joinPoint};
			dispatcher.dispatch(new ShakeFloatingView3Closure(os).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Rethrows the original throwable unwrapped; onClickEventExit does not run on that
			// path.
			throw rethrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
