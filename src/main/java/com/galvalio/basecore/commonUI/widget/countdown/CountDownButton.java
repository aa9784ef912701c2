/*
 * A TextView that counts down in seconds, driven by delayed Handler messages. startCountDown
 * disables the button, records the start time and posts an immediate tick. Each tick that
 * CountDownHandler receives calls updateCountDown, which works out the remaining seconds from the
 * clock and posts the next tick one second later. When the remaining count drops below zero, the
 * button shows the finished text, is enabled again and clears counting. An optional
 * OnCountDownListener supplies both texts and is told when the countdown ends; stop removes any
 * pending ticks.
 */
package com.galvalio.basecore.commonUI.widget.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.R;

/**
 * 倒计时按钮
 */
public class CountDownButton extends TextView {

    /**
     * 计时事件的what值
     */
    private final int tickWhat = 100;
    
    /**
     * Length of the current countdown; each startCountDown call replaces it.
     */
    private int totalSeconds = 60;
    private OnCountDownListener countDownListener;
    /**
     * SystemClock.uptimeMillis at the start; every tick measures elapsed time against it, so late
     * ticks do not make the count drift.
     */
    private long startTime;
    
    private boolean counting = false;
    
    private CountDownHandler handler = new CountDownHandler();
    
    public CountDownButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context) {
        super(context);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        countDownListener = listener;
    }
    
    public OnCountDownListener getOnCountDownFinishedListener() {
        return countDownListener;
    }
    
    /**
     * 处理计时消息
     */
    public class CountDownHandler extends Handler {
        @Override
        public void handleMessage(final Message msg) {
            // A tick that arrives while the button is not VISIBLE skips the update and schedules
            // the next one, so the count keeps advancing.
            if (tickWhat == msg.what && CountDownButton.this.getVisibility() == View.VISIBLE) {
                updateCountDown();
            } else if (tickWhat == msg.what) {
                sendEmptyMessageDelayed(tickWhat, DateUtils.SECOND_IN_MILLIS);
            }
        }
    }
    
    /**
     * 更新发送验证码倒计时
     */
    private void updateCountDown() {
        // Integer division rounds down: started at 1000 ms uptime and now at 13500 ms gives 12
        // elapsed seconds, so 60 − 12 = 48 remain.
        long elapsedSeconds = (SystemClock.uptimeMillis() - startTime) / DateUtils.SECOND_IN_MILLIS;
        
        // Zero still counts as running, so a 60-second countdown shows 60 down to 0 and ends on
        // the tick after that.
        if (totalSeconds - elapsedSeconds >= 0) {
            setBackgroundResource(R.drawable.selector_btn_common_grey);
            
            String waittingSmsMessage = Long.toString(totalSeconds - elapsedSeconds) + getContext().getString(R.string.msm_second_remain);
            
            // 创建一个 SpannableString对象 
            SpannableString sp = new SpannableString(waittingSmsMessage); 
              
            // 设置部分文字颜色 
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.count_down_button_second_remain_color)); 
            // Colours the digits plus one more character; with 48 remaining, the span covers
            // indices 0 to 3, exclusive of 3.
            sp.setSpan(foregroundColorSpan, 0, Long.toString(totalSeconds - elapsedSeconds).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 

            if (countDownListener != null) {
                // Without a listener, the coloured remaining-seconds text is shown.
                setText(countDownListener.getCountDownText(totalSeconds, elapsedSeconds));
            } else {
                setText(sp);
            }
            
            // Only the running branch schedules another tick, so reaching the finished branch ends
            // the chain of messages.
            handler.sendEmptyMessageDelayed(tickWhat, DateUtils.SECOND_IN_MILLIS);
            
        } else {
            if (countDownListener != null) {
                setText(countDownListener.getFinishedText());
                countDownListener.onCountDownFinished();
            } else {
                setText(R.string.sms_resend);
            }
            setEnabled(true);
            setBackgroundResource(R.drawable.selector_btn_common_blue);
            
            counting = false;
            
        }
    }
    
    /**
     * 启动倒计时，从1分钟开始
     */
    public void start() {
        startCountDown(60);
    }
    
    /**
     * 启动倒计时
     * @param countDownSeconds 倒计时时间
     */
    public void startCountDown(int countDownSeconds){
        // Drops any tick left from an earlier countdown so that two chains never run at once.
        handler.removeCallbacksAndMessages(null);
        counting = true;
        setBackgroundResource(R.drawable.selector_btn_common_grey);
        setEnabled(false);
        totalSeconds = countDownSeconds;
        startTime = SystemClock.uptimeMillis();
        // The first tick runs at once, so the full count appears before any delay.
        handler.sendEmptyMessage(tickWhat);
    }
    
    /**
     * 是否正在计时中
     * @return
     */
    public boolean isCounting() {
        return counting;
    }
    
    public void stop() {
        // Removes pending ticks only; the text, the enabled state and the counting flag stay as
        // they were.
        handler.removeCallbacksAndMessages(null);
    }

    public void cancel() {
        stop();
    }

    public void cancelCountDown() {
        stop();
    }
    
    public interface OnCountDownListener{
        
        /**
         * 获取每一次倒计时回调的文字
         * @param totalSeconds 总计时秒数
         * @param elapsedSeconds 已经计时的秒数
         * @return
         */
        public CharSequence getCountDownText(long totalSeconds, long elapsedSeconds);
        
        /**
         * 倒计时结束时获取的文字
         * @return
         */
        public CharSequence getFinishedText();
        
        /**
         * 倒计时结束事件
         */
        public void onCountDownFinished();
    }
}
