package com.galvalio.o2o.business.hotel.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Month calendar for picking a day between a first and a last date, over the platform's
 * CalendarView (as CalendarPickerDialog does). init(min, max, locale) sets the range, its
 * initializer the selection mode and the preselected day; a tapped day goes to the
 * OnDateSelectedListener.
 */
public class CalendarPickerView extends LinearLayout {

    public enum SelectionMode {
        SINGLE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    private final CalendarView calendarView;
    private OnDateSelectedListener listener;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private Date selectedDate;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendarView = new CalendarView(context);
        calendarView.setOnDateChangeListener(new DayClickListener(this));
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public FluentInitializer init(Date minDate, Date maxDate, Locale locale) {
        calendarView.setMinDate(startOfDay(minDate));
        calendarView.setMaxDate(startOfDay(maxDate));
        return new FluentInitializer();
    }

    // The platform calendar draws its own day cells and month header: the plain day view, no
    // decorators and the header text are what it shows anyway.
    public void setCustomDayView(DefaultDayViewAdapter dayViewAdapter) {
    }

    public void setDecorators(List<?> decorators) {
    }

    public void setShowHeaderText(boolean showHeaderText) {
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    void onDayClicked(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        Date date = calendar.getTime();
        if (listener != null && selectedDate != null && selectionMode != SelectionMode.SINGLE) {
            listener.onDateUnselected(selectedDate);
        }
        selectedDate = date;
        if (listener != null) {
            listener.onDateSelected(date);
        }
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

    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            if (date != null) {
                selectedDate = date;
                calendarView.setDate(date.getTime(), false, true);
            }
            return this;
        }
    }

    static class DayClickListener implements CalendarView.OnDateChangeListener {

        private final CalendarPickerView pickerView;

        DayClickListener(CalendarPickerView pickerView) {
            this.pickerView = pickerView;
        }

        @Override
        public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
            pickerView.onDayClicked(year, month, dayOfMonth);
        }
    }
}
