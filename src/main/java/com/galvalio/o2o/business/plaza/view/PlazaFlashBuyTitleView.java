/*
 * Displays the title row of a plaza's limited-time sale: an info line plus an hour, minute and
 * second countdown, with two side text views that callers fill themselves. Child views are looked
 * up once in onFinishInflate, so inflation through create or XML must finish before any setter
 * runs. setInfoAndCountdown writes the info text first and then splits the remaining time into
 * days, hours, minutes and seconds. A non-zero day count is appended to that info text rather than
 * shown in a view of its own.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 广场详情页，限购中的标题
 */
public class PlazaFlashBuyTitleView extends RelativeLayout implements ViewProvider {

    /**
     * Neither side view is written by this class; callers reach them through getTvLeft and
     * getTvRight.
     */
    private TextView tvLeftModelAndMore;
    private TextView tvRightModelAndMore;
    private TextView flashSalesInfo;
    private TextView endHour;
    private TextView endMinute;
    private TextView endSecond;

    public PlazaFlashBuyTitleView(Context context) {
        super(context);
    }


    public PlazaFlashBuyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaFlashBuyTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PlazaFlashBuyTitleView create(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.plaza_flash_buy_title_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews(){
        tvLeftModelAndMore = (TextView) findViewById(R.id.tv_left_model_and_more);
        tvRightModelAndMore = (TextView) findViewById(R.id.tv_right_model_and_more);
        flashSalesInfo = (TextView) findViewById(R.id.flash_sales_info);
        endHour = (TextView) findViewById(R.id.end_hour);
        endMinute = (TextView) findViewById(R.id.end_minute);
        endSecond = (TextView) findViewById(R.id.end_second);
    }


    /**
     * Order matters here: setDayTimeValue appends to whatever the info view currently holds, so
     * the new sales text must be in place before the countdown is split.
     */
    public void setInfoAndCountdown(String salesInfo, long deadTime){

        flashSalesInfo.setText(salesInfo);

        if (!TextUtils.isEmpty(String.valueOf(deadTime))) {
            setDeadTimeValue(deadTime);
        }
    }

    /**
     * Only the info text is replaced; the hour, minute and second views keep the last values
     * written to them.
     */
    public void showGameOver(){
        flashSalesInfo.setText(ResourceUtils.getString(R.string.flash_buy_game_over));
    }

    /**
     * The value is split as a millisecond duration by successive remainders: 90,061,000 gives day
     * 1, the 3,661,000 left gives hour 1, the 61,000 left gives minute 1 and the 1,000 left gives
     * second 1.
     */
    private void setDeadTimeValue(long deadtime) {
        long remainder;
        final long DAY = 24 * 60 * 60 * 1000;
        final long HOUR = 60 * 60 * 1000L;
        final long MINUTE = 60 * 1000L;
        final long SECOND = 1000L;
        long day = deadtime / DAY;
        long hour = (remainder = deadtime % DAY) / HOUR;
        long min = (remainder %= HOUR) / MINUTE;
        long sec = (remainder %= MINUTE) / SECOND;
        setDayTimeValue(day);
        setCountdownValues(hour, min, sec);
    }

    /**
     * Zero days leaves the info text unchanged, while 2 days adds the count and the day character
     * after it. Each call appends again, so the base text has to be reset first, as
     * setInfoAndCountdown does.
     */
    private void setDayTimeValue(long day){
        if (day > 0){
            //剩余天数
            flashSalesInfo.setText(flashSalesInfo.getText().toString() + day + "天");
        }
    }

    /**
     * Hours below 10 are zero-padded, so 5 becomes 05, while 10 and above print unchanged. Minutes
     * and seconds are padded to two digits, so 7 becomes 07.
     */
    private void setCountdownValues(long hour, long min, long sec){
        if (hour < 10) {
            endHour.setText(String.format("%02d", hour));
        } else {
            endHour.setText(String.valueOf(hour));
        }
        endMinute.setText(String.format("%02d", min));
        endSecond.setText(String.format("%02d", sec));
    }


    @Override
    public View getView() {
        return this;
    }

    public TextView getTvLeft() {
        return tvLeftModelAndMore;
    }

    public TextView getTvRight() {
        return tvRightModelAndMore;
    }
}
