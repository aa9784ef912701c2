/*
 * Loading view that counts whole seconds down from the configured duration, showing "Ns" once a
 * second and reporting completion when zero is shown. showWithText starts the countdown, and
 * dismiss or detaching cancels the pending tick.
 */
package com.galvalio.ps.sub.buscard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvalio.ps.R;

public class BusCardCountDownLoadingView extends BaseProgressLoadingView {

    public static final int layoutRes = R.layout.bus_card_count_down_loading;

    private TextView timeText;

    private int remainingSeconds;

    public BusCardCountDownLoadingView(Context context) {
        super(context);
    }

    public BusCardCountDownLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusCardCountDownLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void tick() {
        // Post-decrement means the shown value is the one before decrementing. Duration 3 shows
        // 3s, 2s, 1s and 0s, and the 0s tick finishes.
        long second = remainingSeconds--;
        timeText.setText(second + "s");

        if (second <= 0) {
            // Clearing ticker lets a later show start a fresh countdown.
            ticker = null;
            notifyLoadingFinished();
        } else {
            postDelayed(ticker, 1000);
        }
    }

    @Override
    public void showWithText(String text) {
        super.showWithText(text);
        startCountDown();
    }

    private void startCountDown() {
        // A running countdown is not restarted by repeated shows. With no duration set it starts
        // at 0 and finishes on the first tick.
        if (ticker == null) {
            remainingSeconds = duration;
            tick();
            ticker = new CountDownTicker();
            postDelayed(ticker, 1000);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stopCountDown();
    }

    private void stopCountDown() {
        if (ticker != null) {
            removeCallbacks(ticker);
            ticker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountDown();
    }

    @Override
    void initContentViews() {
        timeText = (TextView) findViewById(R.id.tv_time);
    }

    @Override
    protected TextView getLoadingTextView() {
        // Looked up here because the base class asks for the label only once, after
        // initContentViews.
        return (TextView)findViewById(R.id.tv_content);
    }

    @Override
    int getDefaultLoadingTextRes() {
        return R.string.bus_card_recharge_tip_two;
    }

    private Runnable ticker;

    private class CountDownTicker implements Runnable {
        @Override
        public void run() {
            tick();
        }
    }
}
