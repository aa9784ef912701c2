/*
 * Text view that shows a countdown in seconds and then returns to a resend state. start disables
 * the view, records the start time and posts a ticker. Each tick recomputes the elapsed seconds
 * from the uptime clock and reposts itself one second later, until the remaining time goes
 * negative. At that point the view shows its idle text and is enabled again. An optional formatter
 * supplies the countdown text and the idle text, and receives a reset callback.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvalio.account.R;
import com.galvalio.account.g.CountDownFormatter;

public class CountDownView extends TextView {

    /**
     * 倒计时秒数，默认为59秒
     */
    private int countDownSeconds = 59;
    private long startTime;
    private boolean running = false;
    private CountDownFormatter listener;

    /**
     * The ticker only works while the view is visible. A tick that finds the view hidden neither
     * updates the text nor reposts itself, so the countdown stops there.
     */
    private Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (getVisibility() == VISIBLE) {
				updateCountDown();
            }
        }
    };

    /**
     * 设置监听器
     */
    public void setOnCountDownListener(CountDownFormatter listener) {
        this.listener = listener;
    }

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyle) {
       super(context, attrs,defStyle);
    }

    /**
     * 更新倒计时,倒计时结束时回调接口的reset方法
     */
    private void updateCountDown() {
        // Elapsed time is measured from startTime instead of being counted per tick, so late ticks
        // do not make the display drift. Example: after start(60), a tick at 60.5 s gives
        // remaining 0, so 0 is still shown; a tick at 61.2 s gives seconds 61 and remaining -1,
        // which ends the countdown.
        long seconds = (SystemClock.uptimeMillis() - startTime) / 1000;
		if(countDownSeconds-seconds>=0) {
            this.setTextColor(getResources().getColor(R.color.count_down_gray));

            if (listener != null) {
                setText(listener.formatCountDown(countDownSeconds, seconds));
            } else {
                String str = Long.toString(countDownSeconds - seconds)
                        + getContext().getString(R.string.count_down_remain_time);
                setText(str);
            }

            if (ticker != null)
                postDelayed(ticker, 1000);
        }else{
            if (listener != null) {
                setText(listener.getIdleText());
                listener.reset();
            }else{
                setText(getResources().getString(R.string.sms_resend));
            }
            setEnabled(true);
            this.setTextColor(getResources().getColor(R.color.c6));
            running = false;
        }
	}

	
    public void start(int seconds) {
        running = true;
        this.setTextColor(getResources().getColor(R.color.count_down_gray));
        // Clearing any pending tick keeps a restart from running two tick chains at the same time.
        if (ticker != null)
            removeCallbacks(ticker);
        this.setEnabled(false);
        countDownSeconds = seconds;
        startTime = SystemClock.uptimeMillis();
        post(ticker);
    }

    /** Stops the running countdown where it is. */
    public void cancel() {
        if (ticker != null) {
            removeCallbacks(ticker);
        }
        running = false;
    }

    /** Stops the countdown and shows the idle state again. */
    public void reset() {
        cancel();
        if (listener != null) {
            setText(listener.getIdleText());
            listener.reset();
        } else {
            setText(getResources().getString(R.string.sms_resend));
        }
        setEnabled(true);
        this.setTextColor(getResources().getColor(R.color.c6));
    }

    public void stop() {
        // Unlike cancel and reset, this only removes the pending tick; it leaves the text, the
        // enabled state and the running flag as they are.
        if (ticker != null) {
            removeCallbacks(ticker);
        }
    }

}
