/*
 * Shows the time left until a flash sale ends as day, hour, minute and second fields. A caller
 * passes the remaining milliseconds to updateDeadTime, which splits them into whole units. Each
 * unit is written as a two-digit number, and the day field is hidden when less than a full day is
 * left. Child views are looked up once after XML inflation, so updates must come after that.
 */
package com.galvalio.o2o.business.flashbuy.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

public class FlashBuyTimeWidget extends LinearLayout {

    private LinearLayout endTimeLayout;
    private TextView endDay;
    private TextView endHour;
    private TextView endMinute;
    private TextView endSecond;

    public FlashBuyTimeWidget(Context context) {
        super(context);
    }

    public FlashBuyTimeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashBuyTimeWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        this.endTimeLayout = (LinearLayout) findViewById(R.id.end_time_layout);
        this.endDay = (TextView) findViewById(R.id.end_day);
        this.endHour = (TextView) findViewById(R.id.end_hour);
        this.endMinute = (TextView) findViewById(R.id.end_minute);
        this.endSecond = (TextView) findViewById(R.id.end_second);
    }

    /**
     * Each call recomputes every field from the given value alone, and the widget keeps no
     * countdown state between calls.
     */
    public void updateDeadTime(long timeLeft) {
        if (!TextUtils.isEmpty(String.valueOf(timeLeft))) {
            setDeadTimeValue(timeLeft);
        }
    }

    // timeLeft is in milliseconds: 86400000 per day, 3600000 per hour, 60000 per minute
    private void setDeadTimeValue(long timeLeft) {
        // Worked example: 90061000 ms gives 1 day; the remainder 3661000 gives 1 hour, then 61000
        // gives 1 minute, then 1000 gives 1 second, which displays as 01, 01, 01, 01.
        long timeLeftDay = timeLeft / 86400000L;
        // Taking the remainder after whole days first keeps the hour field in 0 to 23, because
        // days are shown separately.
        long timeLeftHour = timeLeft % 86400000L
                / 3600000L;
        long timeLeftMinutes = timeLeft % 86400000L
                % 3600000L
                / 60000L;
        long timeLeftSeconds = timeLeft % 86400000L
                % 3600000L
                % 60000L / 1000L;
        // With under a day left, the day view is hidden instead of showing "00"; the other three
        // fields are still written.
        if (timeLeftDay == 0) {
            updateTimeViews(timeLeftDay, timeLeftHour, timeLeftMinutes, timeLeftSeconds, View.GONE);
        } else {
            updateTimeViews(timeLeftDay, timeLeftHour, timeLeftMinutes, timeLeftSeconds, View.VISIBLE);
        }
    }

    /**
     * 刷新抢购列表结束时间的倒计时
     * 
     * @param timeLeftDay
     * @param timeLeftHour
     * @param timeLeftMinutes
     * @param timeLeftSeconds
     * @param visible
     */
    private void updateTimeViews(long timeLeftDay, long timeLeftHour, long timeLeftMinutes, long timeLeftSeconds,
            int visible) {
        endDay.setVisibility(visible);
        // The two-digit day count is passed as an argument to a format string resource, so the
        // unit text comes from resources rather than from code.
        endDay.setText(ResourceUtils.getString(R.string.flash_buy_end_day_unit,
                String.format("%02d", timeLeftDay)));
        // %02d pads single digits, so 5 shows as "05"; hours, minutes and seconds never exceed two
        // digits after the remainders above.
        endHour.setText(String.format("%02d", timeLeftHour));
        endMinute.setText(String.format("%02d", timeLeftMinutes));
        endSecond.setText(String.format("%02d", timeLeftSeconds));
    }

}
