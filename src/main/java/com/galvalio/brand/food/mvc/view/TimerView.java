/*
 * A LinearLayout countdown display that splits a millisecond duration into days plus two-digit
 * hours, minutes and seconds. Each digit goes into its own TextView. inflate picks one of four
 * layouts by an entrance count, and all of them must provide the same seven ids, because bindViews
 * looks the same ids up whichever layout is used. After inflation, a caller repeatedly passes the
 * remaining time to updateCountdown, or calls resetToZero to clear the digits.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ViewInflater;

public class TimerView extends LinearLayout implements ViewProvider{

    private TextView dayText;
    private TextView hourLeftText;
    private TextView hourRightText;
    private TextView minuteLeftText;
    private TextView minuteRightText;
    private TextView secondLeftText;
    private TextView secondRightText;

    public TimerView(Context context) {
        super(context);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout chosen by layoutIdFor(entrance), so any entrance value gives a layout.
     */
    public static TimerView inflate(ViewGroup parent, int entrance) {
        return (TimerView) ViewInflater.inflate(parent, layoutIdFor(entrance));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Entrance values 1 to 4 choose the matching layout. Any other value, such as 0, 5 or a
     * negative number, keeps the one-entrance layout set before the switch.
     */
    public static int layoutIdFor(int entrance) {
        int layoutid = R.layout.timer_view_one_entrance;
        switch (entrance){
            case 1:
                layoutid = R.layout.timer_view_one_entrance;
                break;
            case 2:
                layoutid = R.layout.timer_view_two_entrance;
                break;
            case 3:
                layoutid = R.layout.timer_view_three_entrance;
                break;
            case 4:
                layoutid = R.layout.timer_view_four_entrance;
                break;
        }
        return layoutid;
    }

    /**
     * If a layout lacks one of these ids, that field stays null, and the matching setter throws
     * NullPointerException.
     */
    private void bindViews() {
        dayText = (TextView) findViewById(R.id.day);
        hourLeftText = (TextView) findViewById(R.id.hour_left);
        hourRightText = (TextView) findViewById(R.id.hour_right);
        minuteLeftText = (TextView) findViewById(R.id.minute_left);
        minuteRightText = (TextView) findViewById(R.id.minute_right);
        secondLeftText = (TextView) findViewById(R.id.second_left);
        secondRightText = (TextView) findViewById(R.id.second_right);
    }

    /**
     * Example: millis 93784000 gives days 1 and leaves 7384000, so hour is 2. millis % 3600000 is
     * 184000, so minute is 3 and second is 4. The digit cells then show 0,2 : 0,3 : 0,4. The
     * divisor 86400000 fits in an int, so the constant product does not overflow. Negative input
     * gives negative quotients and remainders, which show as digits such as "-1".
     */
    public void updateCountdown(long millis) {
        long days = millis / (60 * 60 * 1000 * 24);
        long hour = millis % (60 * 60 * 1000 * 24) / (60 * 60 * 1000);
        long minute = (millis % (60 * 60 * 1000)) / (60 * 1000);
        long second = ((millis % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
        // Despite their names, days_left and days_right hold the tens and units digits of hour.
        // The same pattern applies to hour_left and hour_right, which hold the digits of minute,
        // and to minute_left and minute_right, which hold the digits of second.
        int days_left = (int) (hour / 10) ;
        int days_right = (int) (hour % 10);
        int hour_left = (int) (minute / 10);
        int hour_right = (int) (minute % 10);
        int minute_left = (int) (second / 10);
        int minute_right = (int) (second % 10);
        if (hour > 99){
            setHourLeft("...");
        }else{
            setHourLeft(String.valueOf(days_left));
        }
        // This only ever makes dayText visible. Its text is set below whatever days is.
        if(days != 0){
            dayText.setVisibility(View.VISIBLE);
        }
        // The text is formatted with the food_day string from AppContextHolder's context, not from
        // this view's own context, and days is passed as a long.
        setDay(String.format(AppContextHolder.getContext().getString(R.string.food_day), days));

        setHourRight(String.valueOf(days_right));
        setMinuteLeft(String.valueOf(hour_left));
        setMinuteRight(String.valueOf(hour_right));
        setSecondLeft(String.valueOf(minute_left));
        setSecondRight(String.valueOf(minute_right));
    }

    public void setDay(String day){
        dayText.setText(day);
    }
    public void setHourLeft(String hour_left){
        hourLeftText.setText(hour_left);
    }

    public void setHourRight(String hour_right){
        hourRightText.setText(hour_right);
    }

    public void setMinuteLeft(String minute_left){
        minuteLeftText.setText(minute_left);
    }

    public void setMinuteRight(String minute_right){
        minuteRightText.setText(minute_right);
    }

    public void setSecondRight(String second_right){
        secondRightText.setText(second_right);
    }

    public void setSecondLeft(String second_left){
        secondLeftText.setText(second_left);
    }

    /**
     * Puts "0" into each cell that updateCountdown fills with one digit. dayText is left
     * untouched.
     */
    public void resetToZero(){
        setHourLeft("0");
        setHourRight("0");
        setMinuteLeft("0");
        setMinuteRight("0");
        setSecondLeft("0");
        setSecondRight("0");
    }

    @Override
    public View getView() {
        return this;
    }
}
