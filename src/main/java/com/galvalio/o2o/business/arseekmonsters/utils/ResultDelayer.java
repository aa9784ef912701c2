/*
 * Holds a result back until at least delayMillis have passed since markStart, then passes it to
 * the callback through the Handler of the thread that created this object.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import android.os.Handler;

/** 倒计时，保证至少有效果时间 */
public class ResultDelayer {

	private long startTime;

	private int delayMillis = 0;

	private Handler handler = new Handler();

	private Object result;

	private PrizeCallback callback = null;

	private Runnable deliverTask = new Runnable() {
		@Override
		public void run() {
			if (callback != null) {
				callback.onResult(result);
			}
		}
	};

	public void cancel() {
		handler.removeCallbacks(deliverTask);
		// With callback null, a later run of deliverTask reports nothing until setCallback is
		// called again.
		callback = null;
	}

	public void setCallback(PrizeCallback callback) {
		this.callback = callback;
	}

	public void setDelay(int millis) {
		delayMillis = millis;
	}

	public void markStart() {
		startTime = System.currentTimeMillis();
	}

	public void deliver(Object ob) {
		result = ob;
		long passed = System.currentTimeMillis() - startTime;
		passed = passed - delayMillis;
		// The remaining wait is the delay minus the elapsed time, and never less than zero. With a
		// delay of 3000, a result after 1200 ms waits 1800 ms more, and one after 3500 ms is
		// posted at once.
		passed = passed < 0 ? Math.abs(passed) : 0;
		handler.postDelayed(deliverTask, passed);
	}

	public static interface PrizeCallback {

		public void onResult(Object result);
	}
}
