/*
 * Handles clicks on the date picker's confirm button. Each click is wrapped as an AspectJ join
 * point for the shared EventDispatcher. If the dispatcher proceeds, DatePickConfirmClosure calls
 * confirmDatePickBody, which turns the three wheel positions into a Calendar, stores it as the
 * clicked view's tag, calls the caller's listener and dismisses the dialog.
 */
package com.galvalio.brand.brand.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

/*****
 * 确定按钮点击监听器
 * 
 *
 */
@NBSInstrumented
class DatePickConfirmClickListener implements OnClickListener{
    final CommonWheelPickView picker;
    final WheelView yearWheel;
    /**
     * The year at wheel position 0. It is needed because the year wheel holds offsets, not years.
     */
    final int minYear;
    final WheelView monthWheel;
    final WheelView dayWheel;
    final OnClickListener listener;
    final Dialog dialog;

    DatePickConfirmClickListener(CommonWheelPickView picker,WheelView yearWheel,int minYear,WheelView monthWheel,WheelView dayWheel,OnClickListener listener,Dialog dialog){
            this.picker=picker;
            this.yearWheel=yearWheel;
            this.minYear=minYear;
            this.monthWheel=monthWheel;
            this.dayWheel=dayWheel;
            this.listener=listener;
            this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order (listener, view, join point) must match DatePickConfirmClosure's
            // casts.
            DatePickConfirmClosure clinck=new DatePickConfirmClosure(new Object[]{
                this,v,Factory.makeJP(clickJoinPoint, this, this, v)
            });
            // If aroundClick throws, onClickEventExit is skipped and sneakyThrow passes the
            // throwable on.
            EventDispatcher.getInstance().aroundClick(clinck.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows whatever the click advice throws, unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void confirmDatePickBody(DatePickConfirmClickListener datePickConfirmClickListener, View v, JoinPoint joinPoint){

            int selectedYearPos = datePickConfirmClickListener.yearWheel.getCurrentItem();
            // Worked example: minYear 2015, year position 3, month position 1 and day position 9
            // give 2018, month 2, day 10.
            int selectedYear = datePickConfirmClickListener.minYear + selectedYearPos;
            int selectedMonth = datePickConfirmClickListener.monthWheel.getCurrentItem() + 1;
            int selectedDay = datePickConfirmClickListener.dayWheel.getCurrentItem() + 1;

            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, hence the minus one. Hour and minute are zeroed,
            // while seconds and milliseconds keep the current time's values.
            calendar.set(selectedYear, selectedMonth - 1, selectedDay, 0, 0);

            // The tag is set before the listener runs so that it can read the Calendar from the
            // view.
            v.setTag(calendar);
            if(datePickConfirmClickListener.listener != null){
                datePickConfirmClickListener.listener.onClick(v);
            }
            if(datePickConfirmClickListener.dialog != null){
                datePickConfirmClickListener.dialog.dismiss();
            }
    }
    /**
     * Initialized in the static block before any onClick can use it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;
    static{
        initJoinPoints();
    }
   static private void initJoinPoints()
   {
       Factory factory = new Factory("CommonWheelPickView.java", DatePickConfirmClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.view.CommonWheelPickView$3", "android.view.View", "v", "", "void"), 204);
   }
}
