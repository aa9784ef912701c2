/*
 * Shows the new-user countdown: a sales text line plus separate hour, minute and second fields. A
 * caller passes the remaining time in milliseconds to showSalesInfo, which sets the text and then
 * splits the time into days, hours, minutes and seconds. Any whole days are appended to the sales
 * text, and the rest fill the digit fields. All child views are looked up once in onFinishInflate,
 * so the view must come from XML before any show method is called.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

/**
 * 新人专享倒计时
 */
public class NewUserTimerView extends RelativeLayout implements ViewProvider {
    private TextView salesInfoView;
    private TextView endHourView;
    private TextView endMinuteView;
    private TextView endSecondView;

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
        // The four TextView fields stay null until this point, so the show methods throw if they
        // are called on a view built only in code.
        initViews();
    }

    private void initViews() {
        salesInfoView = (TextView) findViewById(R.id.sales_info);
        endHourView = (TextView) findViewById(R.id.end_hour);
        endMinuteView = (TextView) findViewById(R.id.end_minute);
        endSecondView = (TextView) findViewById(R.id.end_second);
    }

    /**
     * 闪购销售信息
     */
    public void showSalesInfo(String salesInfo, long deadTime) {
        // The text is reset here on every call, so setDayTimeValue below appends the day count to
        // fresh text rather than stacking suffixes.
        salesInfoView.setText(salesInfo);
        // String.valueOf of a long always has at least one digit, so the time fields are updated
        // on every call, including for zero.
        if (!TextUtils.isEmpty(String.valueOf(deadTime))) {
            setDeadTimeValue(deadTime);
        }
    }

    /**
     * 游戏结束
     */
    public void showGameOver() {
        // Only the text line changes; the hour, minute and second fields keep their last values.
        salesInfoView.setText(ResourceUtils.getString(R.string.flash_buy_game_over));
    }

    /**
     * 设置计算后天数前面的时间数字显示
     */
    private void setDeadTimeValue(long deadtime) {
        // Milliseconds are split into day, hour, minute and second. For example, 90061000 gives 1
        // day (86400000), then 3661000 left, which is 1 hour, 1 minute and 1 second. The int
        // products such as 86400000 fit without overflow.
        long day = deadtime / (1000 * 60 * 60 * 24);
        long hour = (deadtime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long min = (deadtime % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
        long sec = (deadtime % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60)) / (1000);
        setDayTimeValue(day);
        setTimeDigits(hour, min, sec);
    }

    /**
     * 计算秒数后，加上天数前面的显示
     * 
     */
    private void setDayTimeValue(long day) {
        if (day > 0) {
            // For example, the text "Ends in" with day 2 becomes "Ends in2天". A day count of 0
            // leaves the text unchanged.
            salesInfoView.setText(salesInfoView.getText().toString() + day + "天");
        }
    }

    /**
     * 显示倒计时的时分秒数值
     */
    private void setTimeDigits(long hour, long min, long sec) {
        // Hours come from the remainder of a day, so they range from 0 to 23. Values below 10 are
        // zero-padded, so 7 becomes "07".
        if (hour < 10)
            endHourView.setText(String.format("%02d", hour));
        else
            endHourView.setText(String.valueOf(hour));
        // Minutes and seconds are always two digits, for example 5 shows as "05".
        endMinuteView.setText(String.format("%02d", min));
        endSecondView.setText(String.format("%02d", sec));
    }

    @Override
    public View getView() {
        // Returns the view itself, as the ViewProvider interface requires.
        return this;
    }
}
