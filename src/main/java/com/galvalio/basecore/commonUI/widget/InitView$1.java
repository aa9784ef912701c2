/*
 * Click listener for InitView's empty panel. onClick wraps the click in NBSEventTraceEngine enter
 * and exit calls. It builds a join point from the static part made in the static block and hands
 * an InitViewAspect closure of the listener, view and join point to EventDispatcher.aroundClick.
 * performClick holds the click body, which calls InitView's refresh listener if one is set.
 */
package com.galvalio.basecore.commonUI.widget;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class InitView$1 implements View.OnClickListener {
	InitView$1(InitView initView) {
		this.initView = initView;
	}

	/**
	 * Built once in the static block below and reused for every click's join point.
	 */
	private static JoinPoint.StaticPart joinPointStaticPart = null;

	/** aspectj code */
	static {
		Factory joinPointFactory = new Factory(
				"InitView.java", InitView$1.class);
		joinPointStaticPart = joinPointFactory
				.makeSJP("method-execution", joinPointFactory.makeMethodSig("1",
						"onClick",
						"com.galvalio.basecore.commonUI.widget.InitView$1",
						"android.view.View", "v", "", "void"), 50);
	}

	@SuppressWarnings("static-access")
    @Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this,
					view);
			EventDispatcher.getInstance().aroundClick(
					new InitViewAspect(new Object[] { this, view, jp })
							.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Any throwable, checked ones included, is rethrown unchanged. In that case
			// onClickEventExit is skipped.
			throw sneakyThrow(throwable);
		}
	}

	/** Rethrows the given throwable unchanged without declaring it. */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static final void performClick(InitView$1 clickListener, View v,
			JoinPoint jp) {
		// With no listener set, a tap on the empty panel does nothing.
		if (clickListener.initView.refreshListener != null) {
			clickListener.initView.refreshListener.onRefresh();
		}
	}
	/** aspectj code */

	final InitView initView;

}
