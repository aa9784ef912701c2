package com.galvalio.basecore.commonUI.datepicker;

import android.content.Context;

/**
 * Year and month wheels: the two-wheel dialog with the years on the first wheel and the months
 * on the second.
 */
public class YearMonthPicker<T> extends TwoWheelViewDialog<T> {

    public YearMonthPicker(Context context, T[] years, T[] months) {
        super(context, years, months);
    }

    /**
     * Shows the wheels; on OK the listener gets the selected year and month.
     */
    public void show(OnYearMonthSelectedListener<T> listener) {
        showWithListener(listener);
    }

    /**
     * Null when the year wheel's index is outside the year options.
     */
    public T getSelectedYear() {
        return getSelectedItem1();
    }

    public T getSelectedMonth() {
        return getSelectedItem2();
    }

    public interface OnYearMonthSelectedListener<T> extends TwoWheelViewDialog.OnSelectListener<T> {
    }
}
