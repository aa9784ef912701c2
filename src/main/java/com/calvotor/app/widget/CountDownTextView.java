/*
 * Shows an order-expiry countdown as red HTML time inside a string resource, ticks once a second
 * through a Handler, and tells a listener when time is up. startCountDown sets the remaining time
 * in milliseconds and posts the first tick. Each tick subtracts a fixed 1000 ms rather than
 * reading a clock, so delayed ticks lengthen the real countdown. Detaching from the window stops
 * the ticking.
 */
package com.calvotor.app.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.calvotor.app.util.TimeUtil;

public class CountDownTextView extends TextView {
    private long mLockTime;//订单过期时间
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, so ticks
     * run on that thread.
     */
    private Handler mHandler = new Handler();
    private OnExpiredChangeListener mListener;

    private final Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            updateView();
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void updateView() {
        // Subtracts before displaying, so the first tick already shows one second less: diffTime
        // 90 gives 90,000 ms, and the first display is 89,000 ms.
        mLockTime = mLockTime - 1000;
        
        if (mLockTime >= 0) {
            String fmtTime = TimeUtil.getFormatTime(mLockTime,
                    "mm\u5206ss\u79d2");
            StringBuffer sbf = new StringBuffer();
            sbf.append("<font color='red'>");
            sbf.append(fmtTime);
            sbf.append("</font>");
            setText(Html.fromHtml(getContext().getString(R.string.cinema_my_ticket_order_alert, sbf.toString())));
            mHandler.postDelayed(mCountDownRunnable, 1000);
        } else {
            // Expiry fires on the tick after 0 ms was shown, and a diffTime of 0 expires on the
            // very first tick. The time is then clamped back to 0.
            if(mListener != null){
                mListener.orderExpired();
            }
            mLockTime = 0;
            mHandler.removeCallbacks(mCountDownRunnable);
        }
    }

    public void startCountDown(Long diffTime, OnExpiredChangeListener listener) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.removeCallbacks(mCountDownRunnable);
        
        mListener = listener;
        // diffTime is in seconds, and a null Long throws on unboxing.
        mLockTime = diffTime * 1000;
        mHandler.post(mCountDownRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mCountDownRunnable);
            // The handler is dropped once the view is detached; startCountDown() creates a
            // new one when called again.
            mHandler = null;
        }
        super.onDetachedFromWindow();
    }
    
    public interface OnExpiredChangeListener{
        public void orderExpired();
    }
}
