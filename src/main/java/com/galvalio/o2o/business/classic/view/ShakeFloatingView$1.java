/*
 * Click listener for the shake overlay's close image that routes each click through
 * instrumentation. It brackets the click with NBSEventTraceEngine enter and exit calls, builds an
 * AspectJ join point, and dispatches a ShakeFloatingView1Call built from this listener, the view
 * and the join point. onClickBody is where the click takes effect: it notifies the overlay's
 * FinishListener if one is set.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShakeFloatingView$1 implements View.OnClickListener {
	/**
	 * Created once by the static initializer and shared by every click's join point.
	 */
	private static JoinPoint.StaticPart clickStaticPart = null;
	final ShakeFloatingView floatingView;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("ShakeFloatingView.java", ShakeFloatingView$1.class);
		clickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.view.ShakeFloatingView$1",
						"android.view.View", "v", "", "void"), 61);
	}

	ShakeFloatingView$1(final ShakeFloatingView floatingView) {
		this.floatingView = floatingView;
	}

	static final void onClickBody(ShakeFloatingView$1 listener, View v, JoinPoint joinPoint) {
		// finishListener is read at click time, so a listener set after wiring still fires; while
		// it is null the click does nothing.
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
			dispatcher.dispatch(new ShakeFloatingView1Call(os).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Rethrows the original throwable unwrapped; the exit trace call is skipped when
			// dispatch throws.
			throw rethrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
