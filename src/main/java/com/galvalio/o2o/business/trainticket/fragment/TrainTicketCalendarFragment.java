/*
 * Shows a single-selection calendar for choosing a train date and returns the chosen date to the
 * calling activity. The selectable range runs from the current time to the TrainDateUtils max date
 * shifted by offsetDate. The first selection is the SelectDate argument when present, else one day
 * after now. A note above the calendar shows today's month and day and the max date's month and
 * day. Picking a date formats it, puts it under "date" in the result and finishes the activity
 * with RESULT_OK.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotel.utils.ToastUtils;
import com.galvalio.o2o.business.hotel.widget.calendar.CalendarPickerView;
import com.galvalio.o2o.business.hotel.widget.calendar.DefaultDayViewAdapter;
import com.galvalio.o2o.business.trainticket.activity.TrainDateUtils;
import com.galvalio.o2o.business.trainticket.utils.TrainTimeUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class TrainTicketCalendarFragment extends BaseFragment {

    private CalendarPickerView calendarView;
    private Calendar calendar;


    private TextView titleNoteView;
    /**
     * Stays null when the fragment has no arguments, and the calendar is then initialized with
     * that null selection.
     */
    private Date selectedDate;

    @Override
    protected int getLayoutResId() {
        return R.layout.train_fragment_calendar;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        titleNoteView = (TextView) contentView.findViewById(R.id.title_note);
        calendarView = (CalendarPickerView) contentView.findViewById(R.id.calendarView);
        setupCalendar();
        setupNoteText();
        bindDateListener();
    }

    private void setupCalendar() {
        calendarView.setCustomDayView(new DefaultDayViewAdapter());
        calendarView.setDecorators(Collections.emptyList());
        calendarView.setShowHeaderText(true);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String dateStr = arguments.getString("SelectDate");
            if (dateStr != null) {
                // 传入的日期进行选择
                selectedDate = TrainTimeUtils.parseDate(dateStr);
            } else {
                // 否则选择明天
                selectedDate = new Date(System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS);
            }
        }
        // minDate is captured at the current time, so the lower bound moves with the moment the
        // screen opens.
        final Date minDate = new Date();
        // The max date string from TrainDateUtils is shifted through offsetDate with an offset of
        // 1 before it is used as the upper bound.
        final Date maxDate = TrainTimeUtils.offsetDate(TrainDateUtils.getMaxDate(), 1);
        // If the range is inverted, a toast is shown and init is skipped, leaving the calendar
        // with no range and no selection.
        if (minDate.after(maxDate)) {
            ToastUtils.show("minDate must be before maxDate");
        } else {
            calendarView.init(minDate, maxDate, Locale.CHINESE)
                    .inMode(CalendarPickerView.SelectionMode.SINGLE)
                    .withSelectedDate(selectedDate);
        }
    }

    private void setupNoteText() {
        calendar = Calendar.getInstance();
        String format = getResources().getString(R.string.string_train_calendar_note);

        String maxDateStr = TrainDateUtils.getMaxDate();

        // Calendar.MONTH is zero-based, hence the + 1. The max date's month is read from
        // characters 5 and 6 and its day from index 8 onward. getMaxDate must therefore return
        // something like yyyy-MM-dd, or parseInt throws.
        String text = String.format(format,
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                Integer.parseInt(maxDateStr.substring(5, 7)),
                Integer.parseInt(maxDateStr.substring(8)));
        titleNoteView.setText(text);
    }

    private void bindDateListener() {
        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // A date is returned the moment it is selected, with no separate confirm step.
                returnSelectedDate(TrainTimeUtils.formatDate(date));
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
    }

    private void returnSelectedDate(String date) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        intent.putExtras(bundle);
        // The formatted date travels under the key "date", and the activity closes right after
        // setting the result.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

}
