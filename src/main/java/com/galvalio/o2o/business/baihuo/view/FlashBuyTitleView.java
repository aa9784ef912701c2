/*
 * Header for a flash sale that shows an info line and an end countdown split into hour, minute and
 * second fields. updateInfo writes the info text first, then breaks the remaining milliseconds
 * into units, appending whole days to that same text and padding the clock fields to two digits.
 * showGameOver replaces only the info text. The left and right text views are exposed for callers
 * to set.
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

public class FlashBuyTitleView extends RelativeLayout implements ViewProvider {

    private TextView tvLeft;
    private TextView tvRight;
    private TextView salesInfo;
    private TextView endHour;
    private TextView endMinute;
    private TextView endSecond;

    public FlashBuyTitleView(Context context) {
        super(context);
    }

    public FlashBuyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashBuyTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        tvLeft = (TextView)findViewById(R.id.tv_left_model_and_more);
        tvRight = (TextView)findViewById(R.id.tv_right_model_and_more);
        salesInfo = (TextView)findViewById(R.id.flash_sales_info);
        endHour = (TextView) findViewById(R.id.end_hour);
        endMinute = (TextView) findViewById(R.id.end_minute);
        endSecond = (TextView) findViewById(R.id.end_second);
    }

    /**
     * The info text must be set before the time, since a day count is appended to whatever text
     * salesInfo already holds.
     */
    public void updateInfo(String info,long deadtime){
        salesInfo.setText(info);
        if(!TextUtils.isEmpty(String.valueOf(deadtime))){
            setDeadTimeValue(deadtime);
        }
    }
    public void showGameOver(){
        salesInfo.setText(ResourceUtils.getString(R.string.flash_buy_game_over));
    }
    /**
     * For 90061000 ms: dividing by 86400000 gives 1 day, the remaining 3661000 gives 1 hour, then
     * 61000 gives 1 minute and 1000 gives 1 second.
     */
    private void setDeadTimeValue(long deadTime) {

        // All three divisors are in milliseconds.
        long daySecond = 1000 * 60 * 60 * 24;
        long hourSecond = 1000 * 60 * 60;
        long minuteSecond = 1000 * 60;
        long day = deadTime / daySecond;
        long hour = deadTime % daySecond / hourSecond;
        long minute = deadTime % daySecond % hourSecond / minuteSecond;
        long second = deadTime % daySecond % hourSecond % minuteSecond / 1000;

        setDayTimeValue(day);
        setTimeValues(hour,minute,second);
    }

    private void setDayTimeValue(long day) {
        // Zero days adds nothing, so the line stays as given; otherwise the count and the day
        // character follow the info text with no separator.
        if(day > 0) {
            salesInfo.setText(salesInfo.getText().toString()+day+"天");
        }

    }

    private void setTimeValues(long hour, long minute, long second) {
        // The hour comes from the remainder within a day, so it is 0 to 23; values under 10 get a
        // leading zero, so 7 becomes 07, and minute and second are always padded the same way.
        if ( hour < 10 ) {
            endHour.setText(String.format("%02d", hour));
        } else {
            endHour.setText(String.valueOf(hour));
        }

        endMinute.setText(String.format("%02d", minute));
        endSecond.setText(String.format("%02d", second));
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }
}
