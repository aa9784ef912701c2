/*
 * Shows a flash sale's state line and, while the sale is not over, its start time and a
 * remaining-time countdown. updateCountDown compares the state text with the over-time resource
 * string to choose between hiding the time rows and filling them. The start time becomes an
 * hour-minute text, and deadTime, a millisecond count, is split into hours, minutes and seconds.
 * Each piece goes through buildColoredText, which colors a leading run blue.
 */
package com.galvalio.o2o.business.supermarket.mvc.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.ViewProvider;

public class DailySaleCountDownView extends RelativeLayout implements ViewProvider {
    private LinearLayout endTimeLayout;
    private TextView flashBuyState;
    private TextView flashBuyInfo;
    private TextView endTimeLabel;
    private TextView endDay;
    private TextView endHour;
    private TextView endMinute;
    private TextView endSecond;
    private String overTimeText;

    public DailySaleCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailySaleCountDownView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        endTimeLayout = (LinearLayout) findViewById(R.id.end_time_layout);
        flashBuyState = (TextView) findViewById(R.id.flash_buy_state);
        flashBuyInfo = (TextView) findViewById(R.id.flash_buy_info);
        endTimeLabel = (TextView) findViewById(R.id.end_time_lable);
        endDay = (TextView) findViewById(R.id.end_day);
        endHour = (TextView) findViewById(R.id.end_hour);
        endMinute = (TextView) findViewById(R.id.end_minute);
        endSecond = (TextView) findViewById(R.id.end_second);
        // This is loaded together with the children, so calling updateCountDown before inflation
        // finishes hits null fields.
        overTimeText = getResources().getString(R.string.flash_buy_time_over);
    }

    /**
     * 闪购的倒计时
     */
    public void updateCountDown(String at, long startTime, String dt, long deadTime){

        flashBuyState.setText(at);

        // Only an exact match with the over-time text hides the rows; any other state text shows
        // them. A null at is tolerated because equals is called on the resource string.
        if(overTimeText.equals(at)){
            endTimeLayout.setVisibility(GONE);
            flashBuyInfo.setVisibility(GONE);
        }else{
            flashBuyInfo.setVisibility(VISIBLE);
            endTimeLayout.setVisibility(VISIBLE);
            setStartTimeInfo(startTime);
            if(!TextUtils.isEmpty(String.valueOf(deadTime))){
                endTimeLabel.setText(dt);
                setDeadTimeValue(deadTime);
            }
        }
    }

    /**
     * 开卖时间
     */
    private void setStartTimeInfo(long startTime){

        if(!TextUtils.isEmpty(String.valueOf(startTime))){
            String hourMin = DateFormatUtils.formatHourMinute(startTime);

            // The label is the prefix and the time-to-buy string is the total, so the colored run
            // is the first hourMin.length() characters of that total, right after the label.
            flashBuyInfo.setText(buildColoredText(ResourceUtils.getString(R.string.label_txt_today), hourMin, R.color.color_txt_count_down_tip_blue, ResourceUtils.getString(R.string.flash_buy_time_to_buy, hourMin)));
        }
    }
    /**
     * 设置结束时间
     */
    private void setDeadTimeValue(long deadTime){
        // Example: 90,061,000 ms gives 1 day and a remainder of 3,661,000, then 1 hour and a
        // remainder of 61,000, then 1 minute and a remainder of 1,000, then 1 second.
        long day = deadTime / (24 * 60 * 60 * 1000);
        long hour = (deadTime % (24 * 60 * 60 * 1000))/ ( 60 * 60 * 1000);
        long minute = (deadTime % (24 * 60 * 60 * 1000)% ( 60 * 60 * 1000))/ ( 60 * 1000);
        long second = (deadTime % (24 * 60 * 60 * 1000)% ( 60 * 60 * 1000)% ( 60 * 1000))/ ( 1000);
        // The day slot is passed as 0 and hidden, so the hours shown are what is left after whole
        // days; the example above reads 1 hour, 1 minute, 1 second.
        updateEndTime(0, hour,minute,second, GONE);
    }

    /**
     * 更新倒计时内容
     */
    private void updateEndTime(long day, long hour, long minute, long second, int visibility) {

        // visibility affects only the day text; the hour, minute and second texts keep the
        // visibility the layout gives them.
        endDay.setVisibility(visibility);

        endDay.setText(buildColoredText("", String.valueOf(day), R.color.color_txt_count_down_tip_blue, ResourceUtils.getString(R.string.flash_buy_end_day_unit, day)));

        // The formatted h is both the colored text and the argument to the unit string, so its
        // length sets how many leading characters of that string are colored.
        String h = ResourceUtils.getString(R.string.format_common_time, (hour));

        endHour.setText(buildColoredText("", h, R.color.color_txt_count_down_tip_blue, ResourceUtils.getString(R.string.format_flash_buy_end_hour, h)));

        String m = ResourceUtils.getString(R.string.format_common_time, (minute));

        endMinute.setText(buildColoredText("", m, R.color.color_txt_count_down_tip_blue, ResourceUtils.getString(R.string.format_flash_buy_end_minute, m)));

        String s = ResourceUtils.getString(R.string.format_common_time, (second));
        endSecond.setText(buildColoredText("", s, R.color.color_txt_count_down_tip_blue, ResourceUtils.getString(R.string.format_flash_buy_end_second, s)));

    }

    /**
     * build colored text.
     *
     * @param prefix the prefix text
     * @param text the colored text
     * @param res the color res
     * @param total the totol text
     * @return  the colored text
     */
    private SpannableStringBuilder buildColoredText(String prefix, String text, int res,
                                                    String total) {
        // The result is prefix followed by total, and the span covers positions prefix.length() to
        // prefix.length() + text.length(), which are the first text.length() characters of total.
        // For example, prefix "", text "05" and total "05 min" color "05". If total is shorter
        // than text, setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(prefix);
        span.append(total);

        span.setSpan(new ForegroundColorSpan(AppContextHolder.getContext().getResources().getColor(res)),
                prefix.length(), prefix.length()+text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }
}
