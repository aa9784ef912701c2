/*
 * Click listener for the daily-picture card. onClick reports the click to NBSEventTraceEngine and
 * builds an AspectJ join point from onClickStaticPart. It then hands a DayPicClickClosure, holding
 * the listener, the view and that join point, to EventDispatcher.aroundClick. handleClick holds
 * the click's effect: it logs a tracking event for the bound model and routes to the model's
 * detail URL. The static block fills onClickStaticPart once, and the JVM runs it before any
 * instance exists.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionDayPicModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeSelectionDayPicView$1 implements View.OnClickListener{
	/**
	 * Captured when the card is bound; handleClick reads its id, type and detail URL on each
	 * click.
	 */
	final HomeSelectionDayPicModel model;

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			// The order is listener, view, join point, the same order handleClick takes its
			// parameters in.
			Object[] args = new Object[] { this, view, joinPoint};
			EventDispatcher.getInstance().aroundClick(new DayPicClickClosure(args).linkClosureAndJoinPoint(69648));
			// Reached only when aroundClick returns normally; a throw skips this exit call and
			// goes to the catch.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// rethrow never returns; the throw keyword only marks this branch as ending for Java's
			// flow rules.
			throw rethrow(throwable);
		}
	}

	HomeSelectionDayPicView$1(HomeSelectionDayPicView dayPicView, HomeSelectionDayPicModel model){
		this.dayPicView = dayPicView;
		this.model = model;
	}
	final  HomeSelectionDayPicView dayPicView;

	static final  void handleClick(HomeSelectionDayPicView$1 clickProxy,View view, JoinPoint joinPoint) {

		// Tracking runs before routing with an empty third argument, so the click is logged even
		// if routing then throws.
		HomeSelectionTrackUtils.trackDailyPicClick(clickProxy.model.getId(), clickProxy.model.getType(), "");
		FFanRouter.route(view.getContext(), clickProxy.model.getDetailUrl());
	}

	// Rethrows without wrapping, also checked throwables
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so no ClassCastException occurs and the throwable leaves
		// with its own type, checked or not.
		throw (T) thrown;
	}

	static {
		Factory factory = new Factory("HomeSelectionDayPicView.java", HomeSelectionDayPicView$1.class);
		// Describes onClick for AspectJ: modifier string, name, declaring type, parameter type and
		// name, and void return.
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.selection.HomeSelectionDayPicView$1",
						"android.view.View", "v", "", "void"), 135);
	}

	private static JoinPoint.StaticPart onClickStaticPart;
}
