/*
 * Button that disables itself and counts down a number of seconds, re-posting a runnable about
 * once per second until the time has passed, then re-enables. A listener supplies the text for
 * each tick and for the end, and is told when the count is finished. Elapsed time is measured
 * against the uptime clock recorded at start.
 */
package com.mirero.app.wanhui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.mirero.app.wanhui.R;

public class CountDownButton extends Button {
    private static final int DEFAULT_TOTAL_SECOND = 60;
	private int mTotalSecond = DEFAULT_TOTAL_SECOND;
	private long mStartTime;
	
	public CountDownButton(Context context) {
		super(context);
	}
	
	public CountDownButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CountDownButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public OnCountDownListener getOnCountDownFinishedListener() {
		return mOnCountDownListener;
	}
	
	public void setOnCountDownListener(OnCountDownListener onCountDownFinishedListener) {
		mOnCountDownListener = onCountDownFinishedListener;
	}


	private void updateView() {
		long time = SystemClock.uptimeMillis();
		// Counts whole elapsed seconds by integer division. For example, with 60 total and 2500 ms
		// since start, pass is 2 and 58 remain.
		long pass = (time - mStartTime) / 1000;
		// Ticks continue through 0 remaining. The finish branch runs only once more than
		// mTotalSecond whole seconds have passed.
		if (mTotalSecond - pass >= 0) {
			String text = Long.toString(mTotalSecond - pass);
			String suffix = getContext().getString(R.string.msm_second_remain);
			text += suffix;
			SpannableString styledStr = new SpannableString(text);
			ForegroundColorSpan foregroundColorSpan;
			foregroundColorSpan = new ForegroundColorSpan(
					getResources().getColor(R.color.count_down_button_second_remain_color));
			styledStr.setSpan(foregroundColorSpan, 0, text.length() - suffix.length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (mOnCountDownListener != null) {
				// The text changes only when a listener is set.
				setText(mOnCountDownListener.getCountDownUpdateText(mTotalSecond, pass));
			}

			postDelayed(mCountDownRunnable, 1000);
		} else {
			if (mOnCountDownListener != null) {
				setText(mOnCountDownListener.getCountDownFinishedText());
				mOnCountDownListener.OnCountDownFinished();
			}
			setEnabled(true);
		}
	}

	private Runnable mCountDownRunnable = new Runnable() {
		@Override
		public void run() {
			// While the button is not visible, the tick is skipped and not re-posted. The
			// countdown then stops and the button stays disabled until startCountDown is called
			// again.
			if (getVisibility() == View.VISIBLE) {
				updateView();
			}
		}
	};

    public void startCountDown() {
        startCountDown(DEFAULT_TOTAL_SECOND);
    }

    public void startCountDown(int totalSecond) {
		// Drops any pending tick so that a restart does not run two tick chains at once.
		removeCallbacks(mCountDownRunnable);
		setEnabled(false);
        mTotalSecond = totalSecond;
		mStartTime = SystemClock.uptimeMillis();
		post(mCountDownRunnable);
	}
	
	private OnCountDownListener mOnCountDownListener;
	public interface OnCountDownListener {
		public void OnCountDownFinished();
		public CharSequence getCountDownFinishedText();
		public CharSequence getCountDownUpdateText(long totalSecond, long passedSecond);
	}
}
