/*
 * Counts down by reposting a runnable to the view every second, showing the seconds left and then
 * a resend label. start disables the button, records the start time and posts the first tick. Each
 * tick derives the remaining time from elapsed uptime rather than from the number of ticks, so
 * late ticks don't skew it. The button is enabled again only when the count runs out.
 */
package com.galvalio.pay.sub.main.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.galvalio.pay.R;

/**
 * The pay.sub countdown; a pay CountDownButton too, so that the layouts both packages share serve
 * either page.
 */
public class CountDownButton extends com.galvalio.pay.widget.CountDownButton {

    private long startTime;
    private int totalSeconds = 60;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A tick that finds the view not visible neither updates nor reposts. The count then stops,
     * and the button stays disabled until start is called again.
     */
    private final Runnable tickRunnable = new Runnable() {

        @Override
        public void run() {

            if (getVisibility() == View.VISIBLE) {
                updateCountdown();
            }
        }
    };

    /**
     * Zero keeps the current background for that state.
     */
    private int countingBackground;
    private int idleBackground;

    private void updateCountdown() {
        long uptimeMillis = SystemClock.uptimeMillis();
        long seconds = (uptimeMillis - startTime) / 1000;
        // With 60 seconds the label runs from 60 down to 0; once 61 whole seconds have passed it
        // switches to the resend state.
        if (totalSeconds - seconds >= 0) {
            setText(String.format(getContext().getString(R.string.sms_second_remainV2), String.format("%d", totalSeconds - seconds)));
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.h6));
            if (countingBackground > 0) {
                setBackgroundResource(countingBackground);
            }
            postDelayed(tickRunnable, 1000);
        } else {
            setText(R.string.sms_resend);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.h3_1));
            if (idleBackground > 0) {
                setBackgroundResource(idleBackground);
            }
            setEnabled(true);
            removeCallbacks(tickRunnable);
        }
    }

    public void start(){
        start(60);
    }

    public void start(int seconds){
        // Cancels any pending tick so that restarting never leaves two tick chains running.
        removeCallbacks(tickRunnable);
        setEnabled(false);
        totalSeconds = seconds;
        startTime = SystemClock.uptimeMillis();
        post(tickRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tickRunnable);
    }
}
