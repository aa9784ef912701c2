/*
 * Shows a sales message and a countdown split into separate hour, minute and second fields; the
 * fields are looked up in onFinishInflate, so setSalesInfo needs the layout inflated first.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class BrandFlashSaleTipsContainer extends LinearLayout {

    private TextView salesInfoView;
    private TextView endTimeLabelView;
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    private LinearLayout endTimeLayout;
    private String timeOverText;

    public BrandFlashSaleTipsContainer(Context context) {
        super(context);
    }

    public BrandFlashSaleTipsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        endTimeLayout = (LinearLayout) findViewById(R.id.end_time_layout);
        salesInfoView = (TextView) findViewById(R.id.flash_sales_info);
        endTimeLabelView = (TextView) findViewById(R.id.end_time_lable);
        hourView = (TextView) findViewById(R.id.end_hour);
        minuteView = (TextView) findViewById(R.id.end_minute);
        secondView = (TextView) findViewById(R.id.end_second);

        timeOverText = getResources().getString(R.string.flash_buy_time_over);
    }

    /**
     * deadTime is treated as a duration in milliseconds and broken into hours, minutes and seconds
     * below.
     */
    public void setSalesInfo(String salesInfo, long deadTime) {
        salesInfoView.setText(salesInfo);
        if (!TextUtils.isEmpty(String.valueOf(deadTime))) {
            setDeadTimeValue(deadTime);
        }
    }

    private void setDeadTimeValue(long deadTime) {
        // Hours are not wrapped at 24. Example: 3,723,000 ms gives 1 hour, the remainder of
        // 123,000 gives 2 minutes, and the remainder of 3,000 gives 3 seconds, shown as 01, 02 and
        // 03.
        long hours = deadTime / (60 * 60 * 1000);
        long minutes = (deadTime % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = ((deadTime % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
        setCountdownText(hours, minutes, seconds);
    }

    private void setCountdownText(long hours, long minutes, long seconds) {
        // Hours below 10 are padded to two digits, and larger values print in full, so 100 hours
        // shows as "100". Minutes and seconds stay within 0 to 59 for non-negative input, so two
        // digits fit.
        if (hours < 10) {
            hourView.setText(String.format("%02d", hours));
        } else {
            hourView.setText(String.valueOf(hours));
        }
        minuteView.setText(String.format("%02d", minutes));
        secondView.setText(String.format("%02d", seconds));
    }

}
