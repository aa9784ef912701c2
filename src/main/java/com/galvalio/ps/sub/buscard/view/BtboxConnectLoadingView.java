/*
 * Loading view with a seek bar and percentage that advance every 50 ms for the configured
 * duration, over a bouncing-ball background. setLoadingDuration sets the tick count and
 * showWithText starts the tick chain. dismiss or detaching removes the pending tick, and the last
 * tick reports completion through notifyLoadingFinished.
 */
package com.galvalio.ps.sub.buscard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvalio.ps.R;

public class BtboxConnectLoadingView extends BaseProgressLoadingView {

    /**
     * Layout this view is meant to be inflated from.
     */
    public static final int layoutRes = R.layout.btbox_connect_loading;

    private TextView contentText;
    private TextView progressText;
    private SeekBar progressBar;

    private int tickCount = 0;
    private int totalTicks;

    public BtboxConnectLoadingView(Context context) {
        super(context);
    }

    public BtboxConnectLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLoadingDuration(int duration) {
        super.setLoadingDuration(duration);
        int seconds = duration * 1000;
        // The duration is in seconds: 3 gives 3000 ms, which is 60 ticks of 50 ms.
        totalTicks = seconds / 50;
    }

    private void tick() {
        // The count is incremented first, so with 60 ticks the bar shows 1 to 59 and the 60th tick
        // finishes without rescheduling. Without a duration totalTicks is 0, so the first tick
        // finishes.
        if (++tickCount >= totalTicks) {
            notifyLoadingFinished();
        } else {
            progressBar.setMax(totalTicks);
            progressBar.setProgress(tickCount);
            // Integer percent, for example tick 30 of 60 shows 50%.
            progressText.setText(100 * tickCount / totalTicks + "%");
            postDelayed(ticker, 50);
        }
    }

    @Override
    public void showWithText(String text) {
        super.showWithText(text);
        startTicking();
    }

    private void startTicking() {
        // A non-null ticker marks a run in progress, so repeated shows do not restart it. After
        // finishing it stays set until dismiss or detach clears it.
        if (ticker == null) {
            tickCount = 0;
            tick();
            ticker = new ProgressTicker();
            postDelayed(ticker, 50);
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
        progressBar = (SeekBar) findViewById(R.id.sb_progress);
        // 禁止拖动进度条
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        progressText = (TextView) findViewById(R.id.tv_progress);
        contentText = (TextView) findViewById(R.id.tv_content);
        BounceBallHolder ballHolder = (BounceBallHolder) findViewById(R.id.ball_holder);
        // Registering these keeps spawned balls from covering the bar and texts.
        ballHolder.addOccupiedView(progressBar);
        ballHolder.addOccupiedView(progressText);
        ballHolder.addOccupiedView(contentText);
    }

    @Override
    protected TextView getLoadingTextView() {
        return contentText;
    }

    @Override
    int getDefaultLoadingTextRes() {
        return R.string.btbox_connecting;
    }

    private Runnable ticker;

    private class ProgressTicker implements Runnable {
        @Override
        public void run() {
            tick();
        }
    }
}
