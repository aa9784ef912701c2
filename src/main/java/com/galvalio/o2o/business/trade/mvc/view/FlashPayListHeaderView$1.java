/*
 * Click listener for the category item of the flash-pay list header. onClick records a trace entry
 * and builds an AspectJ join point from the static part prepared in the static initializer. It
 * then passes a closure over this listener, the clicked view and the join point to
 * EventDispatcher.aroundClick, and records the trace exit. handleClick holds the effect: notify
 * the header's item listener with the category type, then highlight the category item.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FlashPayListHeaderView$1 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickJoinPoint = null;
	final FlashPayListHeaderView headerView;

	FlashPayListHeaderView$1(FlashPayListHeaderView param0) {
		headerView = param0;
	}

	// Click logic, run by the closure handed to the event dispatcher
	static final void handleClick(FlashPayListHeaderView$1 ajc$target, View view, JoinPoint param0) {
		// The item listener is optional; without one the click still moves the highlight.
		if (ajc$target.headerView.onClickItemListener != null) {
            ajc$target.headerView.onClickItemListener.onItemClick(ajc$target.headerView.categoryItem.getType());
        }
        // The highlight changes after notification, so a listener that inspects the header during
        // onItemClick still sees the previous selection.
        ajc$target.headerView.setSelected(ajc$target.headerView.categoryItem);;
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("FlashPayListHeaderView.java", FlashPayListHeaderView$1.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.mvc.view.FlashPayListHeaderView$1", "android.view.View", "v", "", "void"), 80);
	}

	@Override
	public void onClick(View v) {
		try {
		    NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
			EventDispatcher.getInstance().aroundClick(new FlashPayHeaderClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * The cast to T is erased at run time, so the caught throwable, checked or not, propagates
	 * unchanged without being wrapped. The RuntimeException return type only lets the caller write
	 * throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

	static {
		// The static part must exist before the first onClick, because makeJP is given it.
		initJoinPoint();
	}

}
