/*
 * Turns the positions of the date picker's three wheels into a Calendar when done is clicked,
 * passes it to the caller's listener as the view's tag, and then dismisses the dialog. onClick
 * brackets the click with NBSEventTraceEngine and hands a WheelUtilsDoneClickClosure to
 * EventDispatcher.aroundClick, which runs onClickBody with the listener, the view and the join
 * point.
 */
package com.galvalio.o2o.business.ugc.utils;

import android.app.Dialog;
import android.view.View;

import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

@NBSInstrumented
class WheelUtilsDoneClickListener implements View.OnClickListener {
	WheelUtilsDoneClickListener(WheelUtils wheelUtils, WheelView wheelViewYear, int minYear, WheelView wheelViewMonth, WheelView wheelViewDay, View.OnClickListener listener, Dialog dialog) {
		this.wheelUtils = wheelUtils;
		this.wheelViewYear = wheelViewYear;
		this.minYear = minYear;
		this.wheelViewMonth = wheelViewMonth;
		this.wheelViewDay = wheelViewDay;
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, v);
			EventDispatcher eventDispatcher = EventDispatcher.getInstance();
			eventDispatcher.aroundClick(new WheelUtilsDoneClickClosure(
					new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void onClickBody(WheelUtilsDoneClickListener argClass, View v, JoinPoint joinPoint) {
		// The year wheel lists years starting at minYear, so its index plus minYear is the year;
		// the month and day are read as item text, because their ranges do not start at 1 in the
		// boundary months.
		int year_num = argClass.minYear + argClass.wheelViewYear.getCurrentItem();
		String monthStr = argClass.wheelViewMonth.getItem(argClass.wheelViewMonth.getCurrentItem());
		int month_num = Integer.valueOf(monthStr);
		String dateStr = argClass.wheelViewDay.getItem(argClass.wheelViewDay.getCurrentItem());
		int day_num = Integer.valueOf(dateStr);
		Calendar calendar = Calendar.getInstance();
		// The month goes back to 0-based for Calendar; hour and minute are set to 0, while seconds
		// and milliseconds keep the current time's values. E.g. the items 2021, 3 and 15 give 15
		// March 2021 at 00:00.
		calendar.set(year_num, month_num - 1, day_num, 0, 0);
		// The caller reads the chosen date from the clicked view's tag, so the tag must be set
		// before the listener runs.
		v.setTag(calendar);
		if (argClass.listener != null) {
			argClass.listener.onClick(v);
		}
		if (argClass.dialog != null) {
			argClass.dialog.dismiss();
		}
	}

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("WheelUtils.java", WheelUtilsDoneClickListener.class);
		joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.utils.WheelUtils$3", "android.view.View", "v", "", "void"), 210);
	}

	final WheelUtils wheelUtils;
	final WheelView wheelViewYear;
	final int minYear;
	final WheelView wheelViewMonth;
	final WheelView wheelViewDay;
	final View.OnClickListener listener;
	final Dialog dialog;
	private static JoinPoint.StaticPart joinPointSignature;

	// Rethrows a checked throwable from the advice without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
