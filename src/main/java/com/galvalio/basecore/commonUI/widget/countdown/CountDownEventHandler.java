/*
 * Default OnCountDownListener that builds the running and finished texts from string resources and
 * keeps a finished flag for the caller to query.
 */
package com.galvalio.basecore.commonUI.widget.countdown;

import android.content.Context;

import com.galvalio.basecore.R;

/**
 * 倒计时事件处理者
 */
public class CountDownEventHandler implements CountDownButton.OnCountDownListener {
    /**
     * 标记本次倒计时是否结束
     */
    private boolean finished;

    private final Context context;
    
    public CountDownEventHandler(Context context) {
        this.context = context;
        // Starts as finished, so isFinished is true before any countdown runs; only setFinished
        // can make it false.
        finished = true;

    }
    
    @Override
    public void onCountDownFinished() {
        finished = true;
    }
    
    @Override
    public CharSequence getCountDownText(long totalSeconds, long elapsedSeconds) {
        // Plain text with no colour span; for example, 60 and 12 give "48" followed by the
        // resource string.
        return Long.toString(totalSeconds - elapsedSeconds) + context.getString(R.string.msm_second_remain);
    }
    
    @Override
    public CharSequence getFinishedText() {
        return context.getString(R.string.sms_resend);
    }

    /**
     * 倒计时是否结束
     * 
     * @return
     */
    public boolean isFinished() {
        return finished;
    }
    
    public void setFinished(boolean finished) {
        this.finished = finished;
    }
    
}
