/*
 * Click listener for the sort item of the flash-pay list header, built the same way as the
 * category listener. onClick brackets its work with trace entry and exit calls, and it hands
 * EventDispatcher.aroundClick a closure holding this listener, the view and a fresh join point.
 * handleClick reports the sort item's type to the header's optional listener and then makes the
 * sort item the only highlighted one.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FlashPayListHeaderView$2 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickJoinPoint = null;
	final FlashPayListHeaderView headerView;

	FlashPayListHeaderView$2(FlashPayListHeaderView param0) {
		headerView = param0;
	}

	// Click logic, run by the closure handed to the event dispatcher
	static final void handleClick(FlashPayListHeaderView$2 ajc$target, View view, JoinPoint param0) {
		// With no listener set, the click only moves the highlight.
		if (ajc$target.headerView.onClickItemListener != null) {
            ajc$target.headerView.onClickItemListener.onItemClick(ajc$target.headerView.sortItem.getType());
        }
        // The highlight moves after the listener returns, so during onItemClick the previous item
        // is still shown as selected.
        ajc$target.headerView.setSelected(ajc$target.headerView.sortItem);;
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("FlashPayListHeaderView.java", FlashPayListHeaderView$2.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.mvc.view.FlashPayListHeaderView$2", "android.view.View", "v", "", "void"), 90);
	}

	@Override
	public void onClick(View v) {
		try {
		    NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
			EventDispatcher.getInstance().aroundClick(new FlashPayHeaderSecondClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Erasure turns the cast into a no-op, so the original throwable is thrown as is. The declared
	 * RuntimeException exists only so the call can appear after throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

	static {
		// Prepares the shared static join point once, when the class loads.
		initJoinPoint();
	}

}
