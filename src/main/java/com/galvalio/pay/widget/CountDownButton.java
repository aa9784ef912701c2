/*
 * Button that disables itself, counts down whole seconds in its label, then re-enables with a
 * resend label. startCountDownFrom records a start time and posts tickRunnable. Each tick works
 * out the remaining seconds from the clock and posts itself again one second later, until the
 * count drops below zero. onDetachedFromWindow removes any pending tick.
 */
package com.galvalio.pay.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.galvalio.pay.R;

/**
 * 倒计时count down button
 */
public class CountDownButton extends Button {

    private int idleBackgroundRes;
    private int countingBackgroundRes;
    private int countdownSeconds = 60;
    private long startTime;
    /**
     * Calls updateCountDown only while the button is visible. A tick that finds it hidden or gone
     * posts nothing more, so the chain ends until a new countdown starts.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if(getVisibility() == View.VISIBLE)
                updateCountDown();
        }
    };

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void updateCountDown() {
        // Elapsed time comes from uptimeMillis rather than from counting ticks, so late callbacks
        // add no drift. Integer division floors the value: with 60 seconds, 60 shows at the start
        // and 0 at 60 s, and the else branch runs from 61 s.
        long passSeconds = (SystemClock.uptimeMillis() - startTime) / 1000;
        if(countdownSeconds - passSeconds >= 0) {
            setText(String.format(getContext().getString(R.string.sms_second_remain), String.format("%d", countdownSeconds - passSeconds)));
            // Zero means no resource has been set, so the background is left as it is.
            if(countingBackgroundRes > 0)
                setBackgroundResource(countingBackgroundRes);
            postDelayed(tickRunnable, 1000);

        } else {
            setText(R.string.sms_resend);
            if(idleBackgroundRes > 0)
                setBackgroundResource(idleBackgroundRes);
            setEnabled(true);
            removeCallbacks(tickRunnable);
        }
    }

    /**
     * 倒计时60秒后激活
     */
    public void startCountDown() {
        startCountDownFrom(60);
    }

    /**
     * 倒计时指定秒数
     */
    public void startCountDownFrom(int seconds) {
        // Removing pending ticks first keeps a restart from running two tick chains at once.
        removeCallbacks(tickRunnable);
        setEnabled(false);
        this.countdownSeconds = seconds;
        startTime = SystemClock.uptimeMillis();
        post(tickRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tickRunnable);
    }

}
