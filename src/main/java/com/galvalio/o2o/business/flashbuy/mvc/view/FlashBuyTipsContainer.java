/*
 * The tips bar of the flash-buy page: a state line, an info line and a countdown split into day,
 * hour, minute and second fields. update sets the texts. It hides the countdown when the state
 * equals the sale-over string from resources; otherwise it shows the countdown with the given
 * label. setDeadTimeValue breaks the remaining milliseconds into parts, and setCountdown writes
 * them as two-digit fields. showTips is only a second name for update.
 */
package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

public class FlashBuyTipsContainer extends RelativeLayout {
    private TextView state;
    private TextView info;
    private TextView endTimeLabel;
    private TextView endDay;
    private TextView endHour;
    private TextView endMinute;
    private TextView endSecond;
    private LinearLayout endTimeLayout;
    /**
     * Loaded from resources during inflation. update compares the state string to it with equals,
     * so the caller must pass exactly this text to hide the countdown, and update must not run
     * before inflation.
     */
    private String overText;
    
    public FlashBuyTipsContainer(Context context) {
        super(context);
    }

    public FlashBuyTipsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashBuyTipsContainer(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        initViews();
    }

    private void initViews() {
        endTimeLayout = (LinearLayout) findViewById(R.id.end_time_layout);
        state = (TextView) findViewById(R.id.flash_buy_state);
        info = (TextView) findViewById(R.id.flash_buy_info);
        endTimeLabel = (TextView) findViewById(R.id.end_time_lable);
        endDay = (TextView) findViewById(R.id.end_day);
        endHour = (TextView) findViewById(R.id.end_hour);
        endMinute = (TextView) findViewById(R.id.end_minute);
        endSecond = (TextView) findViewById(R.id.end_second);
        overText = getResources().getString(R.string.flash_buy_time_over);
        // Info starts hidden and nothing here shows it again; update only replaces its text.
        info.setVisibility(View.GONE);
    }
    
    public void update(String stateStr, String infoStr, String labelStr, long deadTime) {
        state.setText(stateStr);
        info.setText(infoStr);
        //抢购结束，不显示剩余时间
        if(overText.equals(stateStr)) {
            endTimeLayout.setVisibility(View.GONE);
        } else if(!TextUtils.isEmpty(String.valueOf(deadTime))) {
            endTimeLayout.setVisibility(View.VISIBLE);
            endTimeLabel.setText(labelStr);
            setDeadTimeValue(deadTime);
        }
    }

    public void showTips(String stateStr, String infoStr, String labelStr, long deadTime) {
        update(stateStr, infoStr, labelStr, deadTime);
    }

    /**
     * deadTime is in milliseconds. For example, 90061000 gives 1 day, 1 hour, 1 minute and 1
     * second. 3723000 gives 0 days, so the day field is hidden and 01:02:03 is shown.
     */
    private void setDeadTimeValue(long deadTime) {
        long day = deadTime / 86400000L;//天
        long hour = deadTime % 86400000L / 3600000L;//小时
        long minute = deadTime % 86400000L % 3600000L / 60000L;//分钟
        long sec = deadTime % 86400000L % 3600000L % 60000L / 1000L;//秒
        
        int visible = View.VISIBLE;
        if (day == 0) {
            //显示小时:分钟：秒
            visible = View.GONE;
            setCountdown(day, hour, minute, sec, visible);
        } else {
            //显示天：小时:分钟：秒
            visible = View.VISIBLE;
            setCountdown(day, hour, minute, sec, visible);
        }
    }
    
    /**
     * The day text is written even when its view is hidden; it is formatted to two digits inside
     * the day-unit string resource.
     */
    private void setCountdown(long day,long hour,long minute,long sec,int visible) {
        endDay.setVisibility(visible);
        endDay.setText(ResourceUtils.getFormattedString(R.string.flash_buy_end_day_unit, new Object[]{String.format("%02d", day)}));
        endHour.setText(String.format("%02d", hour));
        endMinute.setText(String.format("%02d", minute));
        endSecond.setText(String.format("%02d", sec));
    }
}
