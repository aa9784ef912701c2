/*
 * Shows a flash-sale message and a countdown split into hours, minutes and seconds. Child views
 * are found once inflation has finished, so updateSaleInfo must only be called after that. It sets
 * the message and writes the remaining time, given in milliseconds, into the three fields.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;

public class BrandFlashSaleTipsContainer extends LinearLayout {

    private TextView flashSalesInfo;
    private TextView endTimeLabel;
    private LinearLayout endTimeLayout;

    private TextView endHour;
    private TextView endMinute;
    private TextView endSecond;
    private String overTimeText;

    public BrandFlashSaleTipsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandFlashSaleTipsContainer(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {
        endTimeLayout = (LinearLayout) findViewById(R.id.end_time_layout);
        flashSalesInfo = (TextView) findViewById(R.id.flash_sales_info);
        endTimeLabel = (TextView) findViewById(R.id.end_time_lable);
        endHour = (TextView) findViewById(R.id.end_hour);
        endMinute = (TextView) findViewById(R.id.end_minute);
        endSecond = (TextView) findViewById(R.id.end_second);

        overTimeText = this.getResources().getString(R.string.flash_buy_time_over);
    }

    public void updateSaleInfo(String text, long deadTime) {
        flashSalesInfo.setText(text);

        if (!TextUtils.isEmpty(String.valueOf(deadTime))) {
            setDeadTimeValue(deadTime);
        }
    }

    private void setDeadTimeValue(long deadline) {
        // Example: 3,723,000 ms gives 1 hour with 123,000 ms left over, which is 2 minutes and 3
        // seconds. Hours are not capped at 24.
        long hour = (deadline / 60 / 60 / 1000);
        long minute = (deadline % (60 * 60 * 1000) / 60 / 1000);
        long second = (deadline % (60 * 60 * 1000) % (60 * 1000) / 1000);

        updateCountdown(hour, minute, second);
    }

    private void updateCountdown(long hour, long minute, long second) {
        // Hours under 10 get a leading zero; larger counts print in full, for example 125.
        if (hour < 10)
            endHour.setText(String.format("%02d", hour));
        else
            endHour.setText(hour + "");

        // After the remainders, minutes and seconds stay under 60, so two digits fit.
        endMinute.setText(String.format("%02d", minute));
        endSecond.setText(String.format("%02d", second));
    }

}
