/*
 * Draws a camera focus ring as the view's background and steps it through idle (0), focusing (1)
 * and finished (2). startFocusing grows the ring; showFocused or showFailed shrinks it back with a
 * result image. When the shrink ends, a reset is posted 200 ms later, which clears the background
 * and returns the state to idle.
 */
package com.galvalio.o2o.business.home2.recordvideo.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;

public class FocusIndicator extends View {
	// 0 = idle, 1 = focusing, 2 = focus finished (success or failure)
	private int focusState;
	private Runnable resetRunnable = new ResetBackgroundTask();
	private Runnable hideDelayRunnable = new HideDelayTask();
	public FocusIndicator(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignored unless idle, so repeated calls within one focus cycle don't restart the 1 s grow.
	 */
	public void startFocusing() {
		if (focusState == 0) {
			setBackgroundResource(R.drawable.ic_focus_focusing);
			animate().withLayer().setDuration(1000).scaleX(1.5f).scaleY(1.5f);
			focusState = 1;
		}
	}
	public void showFocused() {
		if (focusState == 1) {
			setBackgroundResource(R.drawable.ic_focus_focused);
			animate().withLayer().setDuration(200).scaleX(1f).scaleY(1f).withEndAction(hideDelayRunnable);
			focusState = 2;
		}
	}
	public void showFailed() {
		if (focusState == 1) {
			setBackgroundResource(R.drawable.ic_focus_failed);
			animate().withLayer().setDuration(200).scaleX(1f).scaleY(1f).withEndAction(hideDelayRunnable);
			focusState = 2;
		}
	}
	/**
	 * Cancelling drops the pending end action, so no delayed reset gets posted; any reset already
	 * posted is removed and the reset then runs at once.
	 */
	public void resetFocus() {
		animate().cancel();
		removeCallbacks(resetRunnable);
		resetRunnable.run();
		setScaleX(1f);
		setScaleY(1f);
	}

	private class HideDelayTask implements Runnable {
		@Override
		public void run() {
			postDelayed(resetRunnable, 200);
		}
	}
	private class ResetBackgroundTask implements Runnable {
		@Override
		public void run() {
			setBackgroundDrawable(null);
			focusState = 0;
		}
	}
}
