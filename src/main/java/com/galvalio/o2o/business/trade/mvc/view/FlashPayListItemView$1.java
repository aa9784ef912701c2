/*
 * Click listener on the other-stores title row of a flash-pay list item; it opens or closes that
 * item's store section. onClick records a trace entry, builds a join point and hands a closure to
 * EventDispatcher.aroundClick. handleClick flips the item's expanded flag and shows or hides the
 * store container and its divider line. The arrow's selected state follows the same flag.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FlashPayListItemView$1 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickJoinPoint = null;
	final FlashPayListItemView itemView;

	FlashPayListItemView$1(FlashPayListItemView param0) {
		itemView = param0;
	}

	// Click logic, run by the closure handed to the event dispatcher
	static final void handleClick(FlashPayListItemView$1 ajc$target, View view, JoinPoint param0) {
		// The expanded flag is the only record of the state, and both branches set the container,
		// divider and arrow together from it. For example, with expanded false, a click makes all
		// three visible or selected and sets the flag to true. The next click reverses all of
		// them.
		if (ajc$target.itemView.expanded) {
            ajc$target.itemView.storeContainer.setVisibility(View.GONE);
            // The divider is searched for in the whole item view, while the arrow is searched for
            // only inside the title row.
            ajc$target.itemView.findViewById(R.id.layout_store_other_title_divider_line).setVisibility(View.GONE);
            ajc$target.itemView.storeOtherTitleLayout.findViewById(R.id.next_arrow).setSelected(false);
            ajc$target.itemView.expanded = false;
        } else {
            ajc$target.itemView.storeContainer.setVisibility(View.VISIBLE);
            ajc$target.itemView.findViewById(R.id.layout_store_other_title_divider_line).setVisibility(View.VISIBLE);
            ajc$target.itemView.storeOtherTitleLayout.findViewById(R.id.next_arrow).setSelected(true);
            ajc$target.itemView.expanded = true;
        }
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("FlashPayListItemView.java", FlashPayListItemView$1.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.mvc.view.FlashPayListItemView$1", "android.view.View", "view", "", "void"), 90);
	}

	@Override
	public void onClick(View view) {
		try {
		    NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
			EventDispatcher.getInstance().aroundClick(new FlashPayItemClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Because of erasure the throwable is rethrown unwrapped; the RuntimeException type only
	 * allows throw rethrow(e) at the call site.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

	static {
		// Builds the static join point part once, before any click can use it.
		initJoinPoint();
	}

}
