/*
 * Shows a dialog anchored to the bottom of the screen with linked year, month and day wheels,
 * bounded by a minimum and a maximum date, and reports the chosen day through a click listener.
 * showDatePicker fixes the text size, five visible rows and linking, then showDatePickerDialog
 * builds the wheels. Change listeners on the year and month wheels rebuild the month and day
 * ranges, and updateDays clamps each day range to the month's length. WheelUtilsDoneClickListener
 * reads the wheels when done is clicked, and WheelUtilsCancelClickListener dismisses the dialog.
 */
package com.galvalio.o2o.business.ugc.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.galvalio.basecore.commonUI.datepicker.NumericWheelAdapter;
import com.galvalio.basecore.commonUI.datepicker.OnWheelChangedListener;
import com.galvalio.basecore.commonUI.datepicker.WheelAdapter;
import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.o2o.R;
import com.mirero.base.config.AppContextHolder;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelUtils {
    /**
     * Created on the first getInstance call, without synchronization.
     */
    private static WheelUtils instance = null;
    /**
     * Months are kept as 1-based strings, so updateDays can test String.valueOf(month) against
     * these lists; a month in neither list is treated as February.
     */
    private String[] longMonths = new String[]{"1", "3", "5", "7", "8", "10", "12"};
    private String[] shortMonths = new String[]{"4", "6", "9", "11"};

    private List<String> longMonthList = Arrays.asList(longMonths);
    private List<String> shortMonthList = Arrays.asList(shortMonths);

    private WheelUtils() {
    }

    public static WheelUtils getInstance() {
        if (instance == null) {
            instance = new WheelUtils();
        }
        return instance;
    }

    /**
     * Applies the shared wheel settings; a null adapter keeps whatever adapter the wheel already
     * has.
     */
    private void configureWheel(WheelView wheelView, String label, int textSize, WheelAdapter adapter,
                                int currentItem, int visibleItems, boolean animation, boolean cyclic) {
        wheelView.setLabel(label);
        wheelView.setTextSize(textSize);
        if (adapter != null) {
            wheelView.setAdapter(adapter);
        }
        wheelView.setCyclic(cyclic);
        wheelView.setCurrentItem(currentItem, animation);
        wheelView.setVisibleItems(visibleItems);
    }

    public void showDatePicker(Context context, Calendar c, Calendar minDate, Calendar maxDate, View.OnClickListener doneClickListener) {
        // Converts 20 density-independent pixels to pixels, e.g. 40 at density 2.0, which is
        // truncated to an int below.
        final float textSize = AppContextHolder.getContext().getResources().getDisplayMetrics().density * 20;
        // Passes five visible rows, no animation, non-cyclic wheels and linked = true, so the
        // change listeners update the dependent wheels.
        showDatePickerDialog(context, (int) textSize, c, minDate, maxDate, 5,
                false, false, true, doneClickListener);
    }

    private void showDatePickerDialog(Context context, int textSize, Calendar calendar,
                                      final Calendar minDate, final Calendar maxDate,
                                      int visibleItems, boolean animation, boolean cyclic, final boolean linked,
                                      final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.SquaredShareMenuStyle);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_date_picker, null);
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        int currYear = Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR);

        // A null calendar preselects today's date.
        if (null == calendar) {
            calendar = Calendar.getInstance();
        }
        int selectedYear = calendar.get(Calendar.YEAR);
        int selectedMonth = calendar.get(Calendar.MONTH);
        int selectedDay = calendar.get(Calendar.DATE);

        // minDate and maxDate must be non-null; Calendar.MONTH is 0-based, so the +1 used below
        // turns it into the 1-based numbers shown on the month wheel.
        final int minYear = minDate.get(Calendar.YEAR);
        final int minMonth = minDate.get(Calendar.MONTH);
        final int maxYear = maxDate.get(Calendar.YEAR);
        final int maxMonth = maxDate.get(Calendar.MONTH);
        final int maxDay = maxDate.get(Calendar.DATE);

        final WheelView wheelViewYear = (WheelView) view.findViewById(R.id.wheel_year);
        String yearLabel = "";
        // The year wheel lists minYear to maxYear, so the item index is the year minus minYear;
        // e.g. a range of 2015 to 2020 with 2018 selected gives index 3.
        configureWheel(wheelViewYear, yearLabel, textSize, new NumericWheelAdapter(minYear, maxYear),
                selectedYear - minDate.get(Calendar.YEAR), visibleItems, animation, cyclic);

        final WheelView wheelViewMonth = (WheelView) view.findViewById(R.id.wheel_month);
        int minM;
        int maxM;
        // The month range starts at minMonth+1 only in the minimum year and ends at maxMonth+1
        // only in the maximum year; e.g. a minimum of March in the selected year gives 3 to 12,
        // with index selectedMonth+1-3.
        if (selectedYear == maxYear) {
            minM = selectedYear == minYear ? minMonth + 1 : 1;
            maxM = maxMonth + 1;
        } else {
            minM = selectedYear == minYear ? minMonth + 1 : 1;
            maxM = 12;
        }
            // A full 1 to 12 adapter, which the year listener uses for years strictly between
            // minYear and maxYear.
            final NumericWheelAdapter monthAdapter = new NumericWheelAdapter(1, 12);
        configureWheel(wheelViewMonth, "", textSize, new NumericWheelAdapter(minM, maxM), selectedMonth + 1 - minM, visibleItems, animation, cyclic);

        final WheelView wheelViewDay = (WheelView) view.findViewById(R.id.wheel_day);
        // The day wheel is configured here without an adapter; updateDays below installs the
        // adapter and sets the selected index.
        configureWheel(wheelViewDay, "", textSize, null, selectedDay - 1, visibleItems, animation, cyclic);
        int days;
        // The upper day bound is maxDay only in the maximum month; elsewhere 31 lets updateDays
        // cut the range to the month's length.
        if (selectedYear == maxYear && selectedMonth == maxMonth) {
            days = maxDay;
        } else {
            days = 31;
        }
        // In the minimum month the wheel starts at minDate's day, so the index is
        // selectedDay-startDay; e.g. a minimum day of 10 with 15 selected gives index 5.
        int startDay = (selectedYear == minYear && selectedMonth == minMonth) ? minDate.get(Calendar.DATE) : 1;
        updateDays(wheelViewDay, startDay, days, selectedYear, selectedMonth + 1, selectedDay - startDay);

        // On a year change, newValue is an index, so adding minYear gives the year; the month
        // adapter is replaced with that year's range, and the days are rebuilt with the first day
        // selected.
        OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (!linked) {
                    // Do no updates
                } else {
                    int year_num = newValue + minYear;
                    // year selected - update months
                    int month_num;
                    if (year_num == minYear) {
                        wheelViewMonth.setAdapter(new NumericWheelAdapter(minMonth + 1, 12));
                    } else if (year_num == maxYear) {
                        wheelViewMonth.setAdapter(new NumericWheelAdapter(1, maxMonth + 1));
                    } else {
                        wheelViewMonth.setAdapter(monthAdapter);
                    }
                    // The month is read from the item text after the adapter swap, because the
                    // same index now maps to a different range; the -1 makes it 0-based so it can
                    // be compared with maxMonth.
                    month_num = Integer.valueOf(wheelViewMonth.getItem(wheelViewMonth.getCurrentItem())) - 1;

                    // update days
                    int max_days;
                    if (year_num == maxYear && month_num == maxMonth) {
                        max_days = maxDay;
                    } else {
                        max_days = 31;
                    }

                    // Compares the displayed 1-based month with minMonth+1, so that in the minimum
                    // month the days start at minDate's day.
                    if (year_num == minYear
                            && Integer.valueOf(wheelViewMonth.getItem(wheelViewMonth.getCurrentItem())) == minMonth + 1) {
                        updateDays(wheelViewDay, minDate.get(Calendar.DATE), max_days, year_num, month_num + 1, 0);
                    } else {
                        updateDays(wheelViewDay, 1, max_days, year_num, month_num + 1, 0);
                    }
                }
            }
        };
        wheelViewYear.addChangingListener(wheelListener);
        // On a month change, the month comes from the item text at newValue; the day range starts
        // at minDate's day in the minimum month and ends at maxDate's day in the maximum month,
        // and the selection resets to the first entry.
        OnWheelChangedListener wheelMonthListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (!linked) {
                    // Do no updates
                } else {
                    int year_num = wheelViewYear.getCurrentItem() + minYear;
                    String monthStr = wheel.getItem(newValue);
                    int month_num = Integer.valueOf(monthStr);
                    if (year_num == minYear && month_num - 1 == minMonth) {
                        updateDays(wheelViewDay, minDate.get(Calendar.DATE), 31, year_num, month_num, 0);
                    } else if (year_num == maxYear && month_num - 1 == maxMonth) {
                        updateDays(wheelViewDay, 1, maxDate.get(Calendar.DATE), year_num, month_num, 0);
                    } else {
                        int maxTime;
                        if (year_num == maxYear && month_num - 1 == maxMonth) {
                            maxTime = maxDay;
                        } else {
                            maxTime = 31;
                        }
                        // Other months get days from 1 to the month's length, since updateDays
                        // clamps the bound to that length.
                        updateDays(wheelViewDay, 1, maxTime, year_num, month_num, 0);
                    }
                }
            }
        };
        wheelViewMonth.addChangingListener(wheelMonthListener);

        // When done is clicked, the listener reads the wheels and adds minYear back to the year
        // index.
        view.findViewById(R.id.action_done).setOnClickListener(new WheelUtilsDoneClickListener(this, wheelViewYear,
                minYear, wheelViewMonth, wheelViewDay, listener, dialog));
        view.findViewById(R.id.action_cancel).setOnClickListener(new WheelUtilsCancelClickListener(this, dialog));
        final Dialog dialog3 = dialog;
        // Cancelling the dialog, for example with the back key, also dismisses it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Sets the day wheel to start..min(month length, now) and selects index newday; month is
     * 1-based. E.g. February 2024 with start 1 and now 31 is a leap year (divisible by 4 and not
     * by 100), so the days run from 1 to 29.
     */
    private void updateDays(WheelView wvDays, int start, int now, int year, int month, int newday) {

        int days;
        if (longMonthList.contains(String.valueOf(month))) {
            days = 31;
        } else if (shortMonthList.contains(String.valueOf(month))) {
            days = 30;
        } else {
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                // 闰年的2月份
                days = 29;
            } else {
                // 不是闰年的2月份
                days = 28;
            }
        }
        // now caps the range, so the maximum date's day cuts the last month short.
        if (days > now) {
            days = now;
        }
        wvDays.setAdapter(new NumericWheelAdapter(start, days));
        wvDays.setCurrentItem(newday);
    }
}
