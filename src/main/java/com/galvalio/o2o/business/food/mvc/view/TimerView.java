/*
 * Shows a countdown as six text views, two each for hours, minutes and seconds. A layout is picked
 * by entrance count and inflated, and onFinishInflate then binds the six views. setRemainingTime
 * splits a millisecond count into digits and pushes each digit into its view. The views are bound
 * only after inflation from layout, so the setters need an inflated instance.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class TimerView extends LinearLayout implements ViewProvider {

    private TextView hourLeftText;
    private TextView hourRightText;
    private TextView minuteLeftText;
    private TextView minuteRightText;
    private TextView secondLeftText;
    private TextView secondRightText;

    public TimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerView(Context context) {
        super(context);
    }

    /**
     * Inflates the layout chosen by layoutForEntrances into parent; the returned view has already
     * bound its digit views through onFinishInflate.
     */
    public static TimerView inflate(ViewGroup parent, int numberOfEntrances) {
        return ViewInflater.inflate(parent, layoutForEntrances(numberOfEntrances));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Counts 2, 3 and 4 each get their own layout; 1 and any other value, such as 0 or 5, use the
     * one-entrance layout.
     */
    public static int layoutForEntrances(int numberOfEntrances) {
        int layoutId;
        switch (numberOfEntrances) {
            case 1:
            default:
                layoutId = R.layout.timer_view_one_entrance;
                break;
            case 2:
                layoutId = R.layout.timer_view_two_entrance;
                break;
            case 3:
                layoutId = R.layout.timer_view_three_entrance;
                break;
            case 4:
                layoutId = R.layout.timer_view_four_entrance;
                break;
        }
        return layoutId;
    }

    private void bindViews() {
        hourLeftText = (TextView) findViewById(R.id.hour_left);
        hourRightText = (TextView) findViewById(R.id.hour_right);
        minuteLeftText = (TextView) findViewById(R.id.minute_left);
        minuteRightText = (TextView) findViewById(R.id.minute_right);
        secondLeftText = (TextView) findViewById(R.id.second_left);
        secondRightText = (TextView) findViewById(R.id.second_right);
    }

    public void setRemainingTime(long remainingTimeInMilliSeconds) {
        // Example: 3,725,000 ms gives 1 hour with 125,000 ms left in the hour, which is 2 minutes
        // and 5 seconds, shown as 0 1 : 0 2 : 0 5.
        long hours = remainingTimeInMilliSeconds / 3600000;
        long minutes = (remainingTimeInMilliSeconds % 3600000) / 60000;
        long seconds = (remainingTimeInMilliSeconds % 3600000) % 60000 / 1000;
        long hoursLeft = hours / 10;
        long hoursRight = hours % 10;
        long minuteLeft = minutes / 10;
        long minuteRight = minutes % 10;
        long secondLeft = seconds / 10;
        long secondRight = seconds % 10;

        // Hours are not capped, so above 99 the tens view shows "..." while the ones view keeps
        // hours % 10; for example, 123 hours shows "..." and 3. Minutes and seconds always stay in
        // 0 to 59.
        if (hours > 99) {
            setHourLeft("...");
        } else {
            setHourLeft(String.valueOf(hoursLeft));
        }
        setHourRight(String.valueOf(hoursRight));
        setMinuteLeft(String.valueOf(minuteLeft));
        setMinuteRight(String.valueOf(minuteRight));
        setSecondLeft(String.valueOf(secondLeft));
        setSecondRight(String.valueOf(secondRight));
    }

    public void setHourLeft(String left) {
        hourLeftText.setText(left);
    }

    public void setHourRight(String right) {
        hourRightText.setText(right);
    }

    public void setMinuteLeft(String left) {
        minuteLeftText.setText(left);
    }

    public void setMinuteRight(String right) {
        minuteRightText.setText(right);
    }

    public void setSecondRight(String secondRight) {
        secondRightText.setText(secondRight);
    }

    public void setSecondLeft(String secondLeft) {
        secondLeftText.setText(secondLeft);
    }

    /**
     * Writes "00" into each of the six views, not the single digits that setRemainingTime writes.
     */
    public void resetTime() {
        setHourLeft("00");
        setHourRight("00");
        setMinuteLeft("00");
        setMinuteRight("00");
        setSecondLeft("00");
        setSecondRight("00");
    }

    /**
     * Hands itself out as the provided view.
     */
    @Override
    public View getView() {
        return this;
    }
}
