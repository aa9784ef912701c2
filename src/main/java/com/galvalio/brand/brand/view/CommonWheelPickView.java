/*
 * Builds and shows bottom-anchored dialogs with wheel pickers: a year/month/day date picker
 * bounded by a minimum and maximum date, and a single-column picker over a string array. Each
 * dialog inflates its layout and configures its WheelView instances. It wires change listeners
 * that narrow the month and day ranges near the bounds, and attaches confirm and cancel listeners
 * that report the choice through a view tag and dismiss the dialog. Callers get the one shared
 * instance through getInstance.
 */
package com.galvalio.brand.brand.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.galvalio.basecore.commonUI.datepicker.NumericWheelAdapter;
import com.galvalio.basecore.commonUI.datepicker.OnWheelChangedListener;
import com.galvalio.basecore.commonUI.datepicker.StringWheelAdapter;
import com.galvalio.basecore.commonUI.datepicker.WheelAdapter;
import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.brand.R;
import com.mirero.base.config.AppContextHolder;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Description: 日期滚轮控件
 *
 */
public class CommonWheelPickView {

    /**
     * Lazily created on the first getInstance call and reused afterwards.
     */
    private static CommonWheelPickView instance;
    /**
     * Months with 31 and 30 days, stored as strings because updateDayWheel looks them up with
     * String.valueOf(month). Any other month is treated as February.
     */
    private String[] longMonths = {"1", "3", "5", "7", "8", "10", "12"};
    private String[] shortMonths = {"4", "6", "9", "11"};
    private List<String> longMonthList = Arrays.asList(longMonths);
    private List<String> shortMonthList = Arrays.asList(shortMonths);

    private CommonWheelPickView(){

    }

    public static CommonWheelPickView getInstance(){
        if (instance == null){
            instance = new CommonWheelPickView();
        }
        return instance;
    }

    /**
     * Sets up a wheel over fixed strings; current is the zero-based index of the item selected at
     * start.
     */
    private void initWheelWithItems(WheelView wv, int textSize, String[] items,
                                    int current, int visibleItems, boolean cyclic,
                                    boolean isAlphaGradient) {
        wv.setTextSize(textSize);
        wv.setAdapter(new StringWheelAdapter(items));
        wv.setCurrentItem(current, cyclic);
        wv.setCyclic(isAlphaGradient);
        wv.setInterpolator(new AnticipateOvershootInterpolator());
        wv.setVisibleItems(visibleItems);
    }

    /**
     * Like initWheelWithItems but takes any adapter. A null adapter leaves the wheel's adapter
     * unchanged so it can be installed later, as the day wheel's is.
     */
    private void initWheelWithAdapter(WheelView wv, String label, int textSize,
                                      WheelAdapter adapter, int current, int visibleItems,
                                      boolean cyclic, boolean isAlphaGradient) {
        wv.setLabel(label);
        wv.setTextSize(textSize);
        if (adapter != null)
            wv.setAdapter(adapter);
        wv.setCyclic(isAlphaGradient);
        wv.setCurrentItem(current, cyclic);
        wv.setVisibleItems(visibleItems);
    }

    /***
     * 按天显示日期选择器
     */
    public void showDatePicker(Context context, Calendar selectedDate, Calendar minDate, Calendar maxDate, View.OnClickListener listener){
        DisplayMetrics dm = AppContextHolder.getContext().getResources().getDisplayMetrics();
        // Text size scales with screen density; for example, density 3.0 gives 60 pixels.
        int textSize = (int)(20.0f * dm.density);
        // Five visible rows, both wheel flags false, and updateDays true so that year and month
        // changes rebuild the day wheel.
        showDatePickerDialog(context, textSize, selectedDate, minDate, maxDate, 5, false, false, true, listener);
    }

    /**
     * minDate and maxDate must be non-null, since their fields are read without checks. A null
     * selectedDate defaults to now.
     */
    private void showDatePickerDialog(Context context, int textSize,
                                      Calendar selectedDate, Calendar minDate, Calendar maxDate,
                                      int visibleItems, boolean cyclic, boolean isAlphaGradient, boolean updateDays,
                                      View.OnClickListener listener) {

        final Dialog dialog = new Dialog(context, R.style.SquaredShareMenuStyle);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_brand_date_picker, null);
        // Stretches the sheet to the full screen width.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        int nowYear = calendar.get(Calendar.YEAR);
        if(selectedDate == null){
            selectedDate = Calendar.getInstance();
        }

        // year
        final WheelView yearWheel = (WheelView) view.findViewById(R.id.wheel_year);
        int selectedYear = selectedDate.get(Calendar.YEAR);
        int selectedMonth = selectedDate.get(Calendar.MONTH);
        int selectedDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        // Calendar month values are zero-based (January is 0), while the month wheels show 1 to
        // 12.
        final int minYear = minDate.get(Calendar.YEAR);
        final int minMonth = minDate.get(Calendar.MONTH);
        final int maxYear = maxDate.get(Calendar.YEAR);
        final int maxMonth = maxDate.get(Calendar.MONTH);
        final int maxDay = maxDate.get(Calendar.DAY_OF_MONTH);

        // Wheel positions are offsets from minYear; for example, minYear 2015 and selected year
        // 2018 give index 3.
        initWheelWithAdapter(yearWheel, "", textSize, new NumericWheelAdapter(minYear, maxYear), selectedYear - minDate.get(Calendar.YEAR), visibleItems, cyclic, isAlphaGradient);

        // month
        final WheelView monthWheel = (WheelView) view.findViewById(R.id.wheel_month);
        int monthSize = 12;
        // In the last allowed year only months up to maxDate's month are offered; for example,
        // maxMonth 5 (June) gives 1 to 6.
        if(selectedYear == maxYear){
            monthSize = maxMonth + 1;
        }
        // Shared full-year adapter, reused by the year listener instead of building a new one on
        // each change.
        final NumericWheelAdapter allMonths = new NumericWheelAdapter(1, 12);
        initWheelWithAdapter(monthWheel, "", textSize, new NumericWheelAdapter(1, monthSize), selectedMonth, visibleItems, cyclic, isAlphaGradient);

        // day
        final WheelView dayWheel = (WheelView) view.findViewById(R.id.wheel_day);
        // No adapter yet: updateDayWheel installs it right after, once the month and year are
        // known.
        initWheelWithAdapter(dayWheel, "", textSize, null, selectedDay - 1, visibleItems, cyclic, isAlphaGradient);
        int dayChoiceSize = 31;
        // In maxDate's own month the days stop at maxDay; for example, maxDay 15 gives 1 to 15.
        if(selectedYear == maxYear && selectedMonth == maxMonth){
            dayChoiceSize = maxDay;
        }
        updateDayWheel(dayWheel, 1, dayChoiceSize, selectedYear, (selectedMonth + 1), selectedDay - 1);

        // on year change, limit the month wheel to the allowed range and refresh the days
        OnWheelChangedListener yearListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if(updateDays){
                    // Converts the wheel position back to a year; for example, position 3 with
                    // minYear 2015 is 2018.
                    int newyear = newValue + minYear;
                    int maxMonthNum = 0;
                    // Only maxYear narrows the months; every other year gets all twelve.
                    if(newyear == minYear){
                        monthWheel.setAdapter(allMonths);
                        maxMonthNum = 11;
                    } else if(newyear == maxYear){
                        monthWheel.setAdapter(new NumericWheelAdapter(1, maxMonth + 1));
                        maxMonthNum = maxMonth;
                    } else{
                        monthWheel.setAdapter(allMonths);
                        maxMonthNum = 1;
                    }
                    int dayChoiceSize = 31;
                    if(newyear == maxYear && monthWheel.getCurrentItem() == maxMonth){
                        dayChoiceSize = maxDay;
                    }
                    // The day selection resets to the first entry whenever the year changes.
                    updateDayWheel(dayWheel, 1, dayChoiceSize, newyear, (monthWheel.getCurrentItem() + 1), 0);
                }
            }
        };

        // on month change, refresh the day wheel within the allowed range
        OnWheelChangedListener monthListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if(updateDays){
                    // The year is recomputed from the year wheel because this listener only
                    // receives the month index.
                    int curYear = yearWheel.getCurrentItem() + minYear;
                    if(curYear == minYear && newValue == minMonth){
                        // In minDate's month the days start at minDate's day, so the wheel's first
                        // entry is that day rather than 1.
                        updateDayWheel(dayWheel, minDate.get(Calendar.DAY_OF_MONTH), 31, curYear, (newValue + 1), 0);
                    } else if(curYear == maxYear && newValue == maxMonth){
                        updateDayWheel(dayWheel, 1, maxDate.get(Calendar.DAY_OF_MONTH), curYear, (newValue + 1), 0);
                    } else{
                        int dayChoiceSize = 31;
                        if(curYear == maxYear && newValue == maxMonth){
                            dayChoiceSize = maxDay;
                        }
                        updateDayWheel(dayWheel, 1, dayChoiceSize, curYear, (newValue + 1), 0);
                    }
                }
            }
        };

        // The listeners are attached after the initial setup, so the setCurrentItem calls above
        // cannot reach them.
        yearWheel.addChangingListener(yearListener);
        monthWheel.addChangingListener(monthListener);

        // Confirm gets minYear so it can turn the year position back into a year. Both buttons
        // close the same dialog.
        view.findViewById(R.id.action_done).setOnClickListener(new DatePickConfirmClickListener(this, yearWheel, minYear, monthWheel, dayWheel, listener, dialog));
        view.findViewById(R.id.action_cancel).setOnClickListener(new DatePickCancelClickListener(this, dialog));
        // A back press or outside tap cancels the dialog; this listener dismisses it without
        // reporting a date.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /****
     *  Update date in month
     */
    private void updateDayWheel(WheelView dayWheel, int minDay, int maxDay, int year, int month, int dayCurrentItem){
        // Picks the month's length, then caps it at maxDay. The wheel shows minDay up to that
        // value and selects dayCurrentItem.
        int dayChoiceSize = 31;
        // month is 1-based here. February uses Gregorian leap-year rules; for example, 2024 and
        // 2000 give 29 days, while 1900 and 2023 give 28.
        if(longMonthList.contains(String.valueOf(month))){
            dayChoiceSize = 31;
        } else if(shortMonthList.contains(String.valueOf(month))){
            // 4、6、9、11月
            dayChoiceSize = 30;
        } else{
            // 2月
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                dayChoiceSize = 29;
            } else{
                dayChoiceSize = 28;
            }
        }
        // Example: April (30 days) with maxDay 15 shows days up to 15; with maxDay 31 it stays at
        // 30.
        if(dayChoiceSize > maxDay){
            dayChoiceSize = maxDay;
        }
        dayWheel.setAdapter(new NumericWheelAdapter(minDay, dayChoiceSize));
        dayWheel.setCurrentItem(dayCurrentItem);
    }


    public void showCommonPicker(Context context, String[] pickerItems, int selectedIndex, View.OnClickListener listener){
        DisplayMetrics dm = AppContextHolder.getContext().getResources().getDisplayMetrics();
        int textSize = (int)(20.0f * dm.density);
        // Same sizing as the date picker: five visible rows and both wheel flags false.
        showCommonPickerDialog(context, textSize, pickerItems, selectedIndex, 5, false, false, listener);
    }

    private void showCommonPickerDialog(Context context, int textSize,
                                        String[] pickerItems, int selectedIndex,
                                        int visibleItems, boolean cyclic, boolean isAlphaGradient,
                                        View.OnClickListener listener) {

        final Dialog dialog = new Dialog(context, R.style.SquaredShareMenuStyle);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_picker, null);

        // common picker
        final WheelView commonWheel = (WheelView) view.findViewById(R.id.wheel_common);
        // Widens the wheel itself to the screen width in pixels.
        commonWheel.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels;
        // selectedIndex is the zero-based position in pickerItems shown at start.
        initWheelWithItems(commonWheel, textSize, pickerItems, selectedIndex, visibleItems, cyclic, isAlphaGradient);

        // button
        view.findViewById(R.id.action_done).setOnClickListener(new CommonPickConfirmClickListener(this, commonWheel, pickerItems, listener, dialog));
        // Confirm reports the chosen index as an Integer tag on the clicked view; cancel only
        // dismisses.
        view.findViewById(R.id.action_cancel).setOnClickListener(new CommonPickCancelClickListener(this, dialog));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

}
