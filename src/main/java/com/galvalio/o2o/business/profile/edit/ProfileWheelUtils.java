/*
 * Builds bottom-anchored dialogs holding wheel pickers: a linked year, month and day picker
 * bounded by a minimum and maximum date, and a single-column picker over a string array. The
 * public show methods fix the text size, five visible items, no animation and no cycling, then
 * call the private builders. Each builder inflates a layout, sets up its wheels, attaches done and
 * cancel listeners that report the choice through the clicked view's tag and dismiss the dialog,
 * and then shows it.
 */
package com.galvalio.o2o.business.profile.edit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;

import com.galvalio.basecore.commonUI.datepicker.NumericWheelAdapter;
import com.galvalio.basecore.commonUI.datepicker.OnWheelChangedListener;
import com.galvalio.basecore.commonUI.datepicker.StringWheelAdapter;
import com.galvalio.basecore.commonUI.datepicker.WheelAdapter;
import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.o2o.R;
import com.mirero.base.config.AppContextHolder;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * [功能说明]:滚轮选择器工具
 */
public class ProfileWheelUtils {

    private static ProfileWheelUtils instance;

    private ProfileWheelUtils() {

    }

    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static ProfileWheelUtils getInstance() {
        if (instance == null) {
            instance = new ProfileWheelUtils();
        }
        return instance;
    }

    private void initWheel(WheelView oneWheel, int oneTextSize, String[] oneWheelDataSource, int oneWheelCurrentItem, int visibleItems, boolean hasAnim,
            boolean isCyclic) {
        oneWheel.setTextSize(oneTextSize);
        oneWheel.setAdapter(new StringWheelAdapter(oneWheelDataSource));
        oneWheel.setCurrentItem(oneWheelCurrentItem, hasAnim);
        oneWheel.setCyclic(isCyclic);
        oneWheel.setInterpolator(new AnticipateOvershootInterpolator());
        oneWheel.setVisibleItems(visibleItems);
    }

    /**
     * A null adapter leaves whatever adapter the wheel already has.
     */
    private void initWheelWithLabel(WheelView wheel, String label, int textSize, WheelAdapter numericWheelAdapter, int currentItem, int visibleItems,
            boolean hasAnim, boolean isCyclic) {
        wheel.setLabel(label);
        wheel.setTextSize(textSize);
        if (numericWheelAdapter != null) {
            wheel.setAdapter(numericWheelAdapter);
        }
        wheel.setCyclic(isCyclic);
        wheel.setCurrentItem(currentItem, hasAnim);
        wheel.setVisibleItems(visibleItems);
    }

    /**
     * Text size is 20 times the screen density truncated to int, so a density of 2.75 gives 55;
     * linkage between the wheels is turned on.
     */
    public void showDatePicker(Context context, Calendar calendar, Calendar minDate, Calendar maxDate, View.OnClickListener listener) {
        float density = AppContextHolder.getInstance().getResources().getDisplayMetrics().density;
        int textSize = (int) (20 * density);
        showDatePickerDialog(context, textSize, calendar, minDate, maxDate, 5, false, false, true, listener);
    }

    /**
     * 显示日期选择器
     * 
     * @param selectedDate null为默认日期
     * @param minDate 最小日期
     * @param maxDate 最大日期
     */
    private void showDatePickerDialog(Context context, final int textSize, Calendar selectedDate, final Calendar minDate, final Calendar maxDate, int visibleItems,
            boolean hasAnim, boolean isCyclic, final boolean isLinkage, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.SquaredShareMenuStyle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Anchors the dialog to the bottom of the screen; the content view is then widened to the
        // full screen width.
        attrs.gravity = Gravity.BOTTOM;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_date_picker, null);
        contentView.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        final WheelView yearWheel = (WheelView) contentView.findViewById(R.id.wheel_year);
        WheelView monthWheel = (WheelView) contentView.findViewById(R.id.wheel_month);
        WheelView dayWheel = (WheelView) contentView.findViewById(R.id.wheel_day);

        Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR);
        int year, month, day;

        // A null selectedDate falls back to the current date; the month read from it is 0-based
        // while the day is 1-based.
        Calendar ca = selectedDate;
        if (ca == null) {
            ca = Calendar.getInstance();
        }
        year = ca.get(Calendar.YEAR);
        month = ca.get(Calendar.MONTH);
        day = ca.get(Calendar.DATE);

        // minDate and maxDate are dereferenced directly, so neither may be null; minDate's day is
        // read later, by the linkage listeners.
        final int minYear = minDate.get(Calendar.YEAR);
        final int minMonth = minDate.get(Calendar.MONTH);
        final int maxYear = maxDate.get(Calendar.YEAR);
        final int maxMonth = maxDate.get(Calendar.MONTH);
        final int maxDay = maxDate.get(Calendar.DATE);

        // Year wheel index 0 is minYear, so a selected year of 2020 with minYear 2000 starts at
        // index 20.
        initWheelWithLabel(yearWheel, "", textSize, new NumericWheelAdapter(minYear, maxYear), year - minDate.get(Calendar.YEAR), visibleItems, hasAnim, isCyclic);
        // In maxYear the months run only up to maxMonth + 1, and in minYear they start at minMonth
        // + 1; e.g. minMonth 2 gives labels 3 to 12, and a selected 0-based month 4 (May) sits at
        // index 2.
        int monthItemCount = 12;
        if (year == maxYear) {
            monthItemCount = maxMonth + 1;
        }
        int monthStart = year == minYear ? minMonth : 0;
        // Full 1 to 12 adapter, reused by the year listener for years strictly between the bounds.
        final NumericWheelAdapter monthWheelAdaper = new NumericWheelAdapter(1, 12);
        initWheelWithLabel(monthWheel, "", textSize, new NumericWheelAdapter(monthStart + 1, monthItemCount), month - monthStart, visibleItems, hasAnim,
                isCyclic);

        // updateDayWheel below installs this wheel's adapter and then selects the starting day.
        initWheelWithLabel(dayWheel, "", textSize, null, day - 1, visibleItems, hasAnim, isCyclic);
        // The day count is capped at maxDay only in maxYear's last month; updateDayWheel then also
        // caps it at the real length of the month.
        int dayItemSize = 31;
        if (year == maxYear && month == maxMonth) {
            dayItemSize = maxDay;
        }
        // Passes the 1-based month and selects index day - 1, so the 15th sits at index 14.
        updateDayWheel(dayWheel, 1, dayItemSize, year, month + 1, day - 1);
        final WheelView finalYearWheel = yearWheel;
        final WheelView finalMonthWheel = monthWheel;
        final WheelView finalDayWheel = dayWheel;
        yearWheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (isLinkage) {
                    // newValue is the year wheel index, so index 3 with minYear 2000 means 2003.
                    int year = newValue + minYear;

                    int endDay = 31;

                    int endMonth = 12;

                    // restrict the month range to the bounds of the selected year
                    if (year == minYear) {
                        finalMonthWheel.setAdapter(new NumericWheelAdapter(minMonth + 1, 12));
                    } else if (year == maxYear) {
                        finalMonthWheel.setAdapter(new NumericWheelAdapter(1, maxMonth + 1));
                        endMonth = maxMonth + 1;
                    } else {
                        finalMonthWheel.setAdapter(monthWheelAdaper);
                    }
                    // Turns the month wheel index into a 1-based month: in minYear with minMonth
                    // 2, index 0 is month 3; in other years index 0 is month 1.
                    int month = finalMonthWheel.getCurrentItem() + 1 + (year == minYear ? minMonth : 0);
                    // Only minYear's first allowed month starts the days at minDate's day, and
                    // only maxYear's last month ends them at maxDay.
                    int startDay = year == minYear && month == minMonth + 1 ? minDate.get(Calendar.DATE) : 1;
                    if (year == maxYear && month == maxMonth + 1) {
                        endDay = maxDay;
                    }
                    // Every year change selects the first day item again.
                    updateDayWheel(finalDayWheel, startDay, endDay, year, month, 0);
                }
            }
        });
        // Here newValue is the month wheel index, offset by minMonth in the min year, giving a
        // 0-based month compared with minMonth and maxMonth.
        monthWheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (isLinkage) {
                    int year = finalYearWheel.getCurrentItem() + minYear;
                    int month = year == minYear ? newValue + minMonth : newValue;
                    int startDay;
                    int endDay;
                    if (year == minYear && month == minMonth) {
                        // The first allowed month starts at minDate's day; updateDayWheel still
                        // trims the 31 to the month's real length.
                        startDay = minDate.get(Calendar.DATE);
                        endDay = 31;
                        // updateDayWheel matches 1-based month strings, hence month + 1; e.g.
                        // 0-based 1 becomes 2 and takes the February rule.
                        updateDayWheel(finalDayWheel, startDay, endDay, year, month + 1, 0);
                    } else if (year == maxYear && month == maxMonth) {
                        startDay = 1;
                        endDay = maxDate.get(Calendar.DATE);
                        updateDayWheel(finalDayWheel, startDay, endDay, year, month + 1, 0);
                    } else {
                        startDay = 1;
                        endDay = 31;
                        if (year == maxYear && month == maxMonth) {
                            endDay = maxDay;
                        }
                        updateDayWheel(finalDayWheel, startDay, endDay, year, month + 1, 0);
                    }
                }
            }
        });
        // The done listener gets minYear so it can turn the year wheel index back into a year.
        contentView.findViewById(R.id.action_done).setOnClickListener(
                new DateDoneListener(this, finalYearWheel, minYear, finalMonthWheel, finalDayWheel, listener, dialog));
        contentView.findViewById(R.id.action_cancel).setOnClickListener(new DateCancelListener(this, dialog));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // The parameter shadows the outer dialog but is the dialog being cancelled, for
                // example by a back press, and it is dismissed.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Month-number strings for 31-day and 30-day months; updateDayWheel matches
     * String.valueOf(month), so months are 1-based and anything else, February included, falls
     * through to the leap-year test.
     */
    private String[] longMonthArray = {"1", "3", "5", "7", "8", "10", "12"};
    private String[] shortMonthArray = {"4", "6", "9", "11"};
    private List<String> longMonths = Arrays.asList(longMonthArray);
    private List<String> shortMonths = Arrays.asList(shortMonthArray);

    /**
     * Builds the day adapter from startDay to the smaller of the month's length and endDay, then
     * selects index newValue. February 2024 with endDay 31 gives 29, since 2024 divides by 4 but
     * not 100; 1900 gives 28 and 2000 gives 29.
     */
    private void updateDayWheel(WheelView dayWheel, int startDay, int endDay, int year, int month, int newValue) {
        int day = 31;
        if (longMonths.contains(String.valueOf(month))) {
            day = 31;
        } else if (shortMonths.contains(String.valueOf(month))) {
            day = 30;
        } else {
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                day = 29;
            } else {
                day = 28;
            }
        }
        if (day > endDay) {
            day = endDay;
        }
        dayWheel.setAdapter(new NumericWheelAdapter(startDay, day));
        dayWheel.setCurrentItem(newValue);
    }
    
    /**
     * Uses the same text size as the date picker; defaultIndex becomes the starting selection.
     */
    public void showCommonPicker(Context context, String[] source, int defaultIndex, android.view.View.OnClickListener listener) {
        float density = AppContextHolder.getInstance().getResources().getDisplayMetrics().density;
        int textSize = (int) (20 * density);
        showCommonPickerDialog(context, textSize, source, defaultIndex, 5, false, false, listener);
    }
    
    private void showCommonPickerDialog(Context context, final int textSize, final String[] source,
            int selectedItem, int visibleItems, boolean isAnim, boolean isCyclic,
            View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.SquaredShareMenuStyle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.BOTTOM;
        
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_picker, null);
        WheelView commonWheel = (WheelView) contentView.findViewById(R.id.wheel_common);
        // Here the wheel itself, rather than the content view as in the date picker, is stretched
        // to the screen width by changing its layout params in place.
        ViewGroup.LayoutParams params = commonWheel.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        // The done listener later checks the chosen index against the length of source.
        initWheel(commonWheel, textSize, source, selectedItem, visibleItems, isAnim, isCyclic);
        contentView.findViewById(R.id.action_done).setOnClickListener(
                new CommonDoneListener(this, commonWheel, source, listener, dialog));
        contentView.findViewById(R.id.action_cancel).setOnClickListener(new CommonCancelListener(this, dialog));
        // Same cancel handling as the date picker: the cancelled dialog is dismissed.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            
            @Override
            public void onCancel(DialogInterface dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }
}
