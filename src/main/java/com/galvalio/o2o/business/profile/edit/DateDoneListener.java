/*
 * Turns the three date wheels into a Calendar and delivers it through the clicked view's tag when
 * the date picker's done button is clicked, then closes the dialog. onClick brackets the work with
 * NBSEventTraceEngine calls and sends a DateDoneClosure through EventDispatcher's around-click
 * hook. The closure calls handleDone when the join point proceeds.
 */
package com.galvalio.o2o.business.profile.edit;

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
class DateDoneListener implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        final WheelView yearWheel;
        /**
         * Year shown at year wheel index 0, so the chosen year is baseYear plus the selected
         * index.
         */
        final int baseYear;
        final WheelView monthWheel;
        final WheelView dayWheel;
        final View.OnClickListener listener;
        final Dialog dialog;
        final ProfileWheelUtils outer;

        static {
          initJoinPoints ();
       }

        private static void initJoinPoints() {
      Factory factory = new Factory("ProfileWheelUtils.java", DateDoneListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.utils.ProfileWheelUtils$3", "android.view.View", "v", "", "void"), 203);
        }


        DateDoneListener(ProfileWheelUtils outer,WheelView yearWheel, int minYear, WheelView finalMonthWheel, WheelView finalDayWheel, View.OnClickListener outListener, Dialog dialog) {
            this.outer = outer;
            this.yearWheel = yearWheel;
            this.baseYear = minYear;
            this.monthWheel = finalMonthWheel;
            this.dayWheel = finalDayWheel;
            this.listener = outListener;
            this.dialog = dialog;
        }

    static final void handleDone(DateDoneListener object, View v, JoinPoint joinPoint) {
        int currentYear = object.yearWheel.getCurrentItem();
        int year = object.baseYear + currentYear;
        // Month and day are parsed from the wheel item text rather than taken from the index,
        // because those wheels can start above 1; e.g. in minYear with minMonth 2 the month wheel
        // starts at 3, so index 0 parses to 3.
        int month = Integer.parseInt(object.monthWheel.getItem(object.monthWheel.getCurrentItem()));
        int date = Integer.parseInt(object.dayWheel.getItem(object.dayWheel.getCurrentItem()));
        Calendar selectDate = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1; hour and minute are zeroed while seconds
        // and milliseconds keep the current time's values.
        selectDate.set(year, month - 1, date, 0, 0);
        // The listener receives the date as the clicked view's tag, before the dialog is
        // dismissed.
        v.setTag(selectDate);
        if (object.listener != null) {
            object.listener.onClick(v);
        }
        if (object.dialog != null) {
            object.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
              org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
              // the click body runs through the dispatcher's around advice
              EventDispatcher.getInstance().aroundClick(new DateDoneClosure(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
              NBSEventTraceEngine.onClickEventExit();
          } catch (Throwable thrown) {
              throw rethrow(thrown);
          }
        }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
