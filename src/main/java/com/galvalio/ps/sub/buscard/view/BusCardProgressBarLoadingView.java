/*
 * Loading view that fills a progress bar and percentage every 20 ms over the configured duration,
 * then reports completion. setLoadingDuration fixes the number of ticks and showWithText starts
 * the tick chain. dismiss or detaching removes the pending tick.
 */
package com.galvalio.ps.sub.buscard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalio.ps.R;

public class BusCardProgressBarLoadingView extends BaseProgressLoadingView {

    public static final int layoutRes = R.layout.bus_card_progress_bar_loading;

    private ProgressBar progressBar;
    private TextView progressText;

    private int tickCount = 0;
    private int totalTicks;

    public BusCardProgressBarLoadingView(Context context) {
        super(context);
    }

    public BusCardProgressBarLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusCardProgressBarLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLoadingDuration(int duration) {
        super.setLoadingDuration(duration);
        int seconds = duration * 1000;
        // The duration is in seconds: 2 gives 2000 ms, which is 100 ticks of 20 ms.
        totalTicks = seconds / 20;
    }

    private void tick() {
        // The count is incremented before the check, so with 100 ticks the bar shows 1 to 99 and
        // tick 100 finishes without rescheduling. With no duration set, the first tick finishes.
        if (++tickCount >= totalTicks) {
            notifyLoadingFinished();
        } else {
            progressBar.setMax(totalTicks);
            progressBar.setProgress(tickCount);
            // Integer percent: tick 25 of 100 shows 25%, and tick 1 of 150 shows 0%.
            progressText.setText(100 * tickCount / totalTicks + "%");
            postDelayed(ticker, 20);
        }
    }

    @Override
    public void showWithText(String text) {
        super.showWithText(text);
        startTicking();
    }

    private void startTicking() {
        // A non-null ticker means a run is active, so repeated shows do not restart it. It is
        // cleared only by dismiss or detach.
        if (ticker == null) {
            tickCount = 0;
            tick();
            ticker = new ProgressBarTicker();
            postDelayed(ticker, 20);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stopTicking();
    }

    private void stopTicking() {
        if (ticker != null) {
            removeCallbacks(ticker);
            ticker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTicking();
    }

    @Override
    void initContentViews() {
        progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        progressText = (TextView) findViewById(R.id.tv_progress);
    }

    @Override
    protected TextView getLoadingTextView() {
        return (TextView) findViewById(R.id.tv_content);
    }

    @Override
    int getDefaultLoadingTextRes() {
        return R.string.bus_card_recharge_tip_one;
    }

    private Runnable ticker;

    private class ProgressBarTicker implements Runnable {
        @Override
        public void run() {
            tick();
        }
    }
}
