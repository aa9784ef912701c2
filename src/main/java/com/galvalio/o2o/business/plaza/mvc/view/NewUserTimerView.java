/*
 * A countdown banner that shows a sales text followed by a remaining-time readout split into hour,
 * minute and second fields. updateSalesInfo sets the text, then breaks a millisecond duration into
 * days, hours, minutes and seconds. A nonzero day count is appended to the sales text, and the
 * rest fill the three time fields with two-digit padding. showGameOver replaces only the sales
 * text and leaves the time fields as they were.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

public class NewUserTimerView extends RelativeLayout implements ViewProvider{

    private TextView salesInfo;
    private TextView endHour;
    private TextView endMinute;
    private TextView endSecond;

    public NewUserTimerView(Context context) {
        super(context);
    }

    public NewUserTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewUserTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        salesInfo = (TextView) findViewById(R.id.sales_info);
        endHour = (TextView) findViewById(R.id.end_hour);
        endMinute = (TextView) findViewById(R.id.end_minute);
        endSecond = (TextView) findViewById(R.id.end_second);
    }


    public void updateSalesInfo(String str, long deadTime) {
        // The text is set before the day count is appended, so each update starts from the new
        // string instead of stacking suffixes on the old one.
        salesInfo.setText(str);
        if (!TextUtils.isEmpty(String.valueOf(deadTime))) {
            setDeadTimeValue(deadTime);
        }
    }

    public void showGameOver() {
        salesInfo.setText(ResourceUtils.getString(R.string.flash_buy_game_over));
    }

    /**
     * deadTime is in milliseconds. Example: 90061000 gives 1 day, with 3661000 left as 1 hour, 1
     * minute and 1 second. The largest divisor, 86400000, still fits in int.
     */
    private void setDeadTimeValue(long deadTime) {
        long days = deadTime / (1000 * 60 * 60 * 24);
        // Taking the remainder of a day first keeps hours in 0 to 23 for a non-negative input.
        long hours = deadTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        long minutes = deadTime % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);
        long seconds = deadTime % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000;
        setDayTimeValue(days);
        setHourMinuteSecond(hours, minutes, seconds);
    }

    /**
     * Adds the day count and a unit character to the end of the current sales text. A zero day
     * count changes nothing.
     */
    private void setDayTimeValue(long day) {
        if(day > 0){
            StringBuffer str = new StringBuffer();
            str.append(salesInfo.getText().toString());
            str.append(day);
            str.append("\u5929");
            salesInfo.setText(str.toString());
        }
    }

    private void setHourMinuteSecond(long hour, long minute, long second) {
        if(hour < 10){
            // For hours in 0 to 23 both branches print two digits, for example 7 as 07 and 15 as
            // 15.
            endHour.setText(String.format("%02d",hour));
        }else {
            endHour.setText(String.valueOf(hour));
        }
        endMinute.setText(String.format("%02d", minute));
        endSecond.setText(String.format("%02d", second));
    }

    @Override
    public View getView() {
        return this;
    }
}
