package com.mirero.uicomp.widget.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CalendarView;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog with a month calendar limited to the days from startDate to endDate (either may be null
 * for no limit). Tapping a day selects it and closes the dialog; read it with getSelectedDate in
 * the dismiss listener.
 */
public class CalendarPickerDialog extends Dialog {

    private final Date mStartDate;
    private final Date mEndDate;
    private Date mSelectedDate;
    private CalendarView mCalendarView;

    public CalendarPickerDialog(Context context, Date startDate, Date endDate) {
        super(context);
        mStartDate = startDate;
        mEndDate = endDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mCalendarView = new CalendarView(getContext());
        if (mStartDate != null) {
            mCalendarView.setMinDate(startOfDay(mStartDate));
        }
        if (mEndDate != null) {
            mCalendarView.setMaxDate(startOfDay(mEndDate));
        }
        if (mSelectedDate != null) {
            mCalendarView.setDate(mSelectedDate.getTime(), false, true);
        }
        mCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(year, month, dayOfMonth);
                mSelectedDate = calendar.getTime();
                dismiss();
            }
        });
        setContentView(mCalendarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setSelectedDate(Date date) {
        mSelectedDate = date;
        if (mCalendarView != null && date != null) {
            mCalendarView.setDate(date.getTime(), false, true);
        }
    }

    /** The chosen day (at midnight), or the preselected date; null when none. */
    public Date getSelectedDate() {
        return mSelectedDate;
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
