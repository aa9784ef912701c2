/*
 * Runs every touch through a GestureDetector before normal dispatch. When a fling travels further
 * horizontally than vertically and more than half the screen width, it calls
 * onFingerGestureDetected with the direction and consumes the event. Subclasses override that hook
 * and can turn detection off with setGestureDetectorEnabled. The detector and width are set in
 * onCreate, which must run before touches arrive.
 */
package com.mirero.uicomp.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Activity that reports horizontal flings wider than half the screen.
 */
public abstract class GestureDetectorActivity extends FragmentGroupActivity {

	/**
	 * Direction from the fling's first event to its last.
	 */
	protected enum FingerGesture {
		DragLeftToRight, DragRightToLeft,
	};
	
	private boolean mEnabled = true;
	private GestureDetector mGestureDetector;
	/**
	 * Read once in onCreate; half of it is the minimum horizontal fling distance.
	 */
	private int mScreenWidth;
	
	protected void onFingerGestureDetected(FingerGesture gesture) {}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mGestureDetector = new GestureDetector(this, new FingerGestureDetector());
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
	}
	
	protected void setGestureDetectorEnabled(boolean enabled) {
		mEnabled = enabled;
	}
	
	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		// When detection is off or the detector does not handle the event, normal dispatch
		// proceeds; returning true keeps the event from the views.
		if (mEnabled && mGestureDetector.onTouchEvent(ev)) {
			return true;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}
	
	class FingerGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			final float xDiff = Math.abs(e1.getX() - e2.getX());
			final float yDiff = Math.abs(e1.getY() - e2.getY());
			
			boolean result = false;
			// Example: at 1080 pixels wide, a fling from x=100 to x=700 with 50 pixels vertical
			// travel gives 600 > 540 and 600 > 50, so DragLeftToRight is reported.
			if (xDiff > yDiff && xDiff > mScreenWidth / 2) {
				onFingerGestureDetected(
						e1.getX() < e2.getX() ? FingerGesture.DragLeftToRight : FingerGesture.DragRightToLeft);
				result = true;
			} else {
				// Other flings go to the base listener, which returns false, leaving them
				// unconsumed.
				result = super.onFling(e1, e2, velocityX, velocityY);
			}
			return result;
		}
	}

}
