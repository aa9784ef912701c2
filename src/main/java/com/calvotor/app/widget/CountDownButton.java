/*
 * Button that disables itself and shows a per-second countdown, then re-enables with a resend
 * label and background once time runs out. startCountDown records a start time and posts a
 * self-rescheduling runnable. Each tick recomputes the remaining seconds from the uptime clock, so
 * late ticks do not stretch the countdown.
 */
package com.calvotor.app.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.mirero.app.wanhui.R;

public class CountDownButton extends Button {
    private static final int DEFAULT_TOTAL_SECOND = 60;
    private int mTotalSecond = DEFAULT_TOTAL_SECOND;

    private long mStartTime;
    private int mReSendBackground;
    private int mSendBackground;

    /**
     * The chain continues only while the button is visible. If a tick finds it hidden, nothing is
     * reposted and the button stays disabled until startCountDown is called again.
     */
    private final Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (getVisibility() == View.VISIBLE) {
                updateView();
            }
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

    private void updateView() {
        long now = SystemClock.uptimeMillis();
        // Elapsed whole seconds, truncated. With a total of 60 and 2,500 ms elapsed, diff is 2 and
        // 58 is shown. The label reads 0 until 61 seconds have passed, and then switches to
        // resend.
        long diff = (now - mStartTime) / 1000;

        if (mTotalSecond - diff >= 0) {
            setText(String.format(getContext().getString(R.string.cinema_msm_second_remain),
                    String.format("%d", (mTotalSecond - diff))));
            // Both ids stay 0 until setCountDownBackground is called, and setBackgroundResource(0)
            // clears the background.
            setBackgroundResource(mSendBackground);
            postDelayed(mCountDownRunnable, 1000);
        } else {
            setText(R.string.cinema_msm_resend);
            setBackgroundResource(mReSendBackground);
            setEnabled(true);
            removeCallbacks(mCountDownRunnable);
        }
    }

    public void startCountDown() {
        startCountDown(DEFAULT_TOTAL_SECOND);
    }

    public void startCountDown(int totalSecond) {
        // Clears any pending tick first, so a restart never runs two chains at once.
        removeCallbacks(mCountDownRunnable);
        setEnabled(false);

        mTotalSecond = totalSecond;
        mStartTime = SystemClock.uptimeMillis();

        post(mCountDownRunnable);
    }

    public void setCountDownBackground(int sendBackgroundId, int reSendBackgroundId) {
        mSendBackground = sendBackgroundId;
        mReSendBackground = reSendBackgroundId;
    }
}
