/*
 * Turns raw touch events into drag, fling and scale callbacks on a GestureCallback. onTouchEvent
 * first feeds every event to a ScaleGestureDetector, which calls back onScale and onScaleEnd. It
 * then updates which pointer is active and runs the drag and fling logic against that pointer. A
 * drag starts only once movement from the last recorded point reaches the touch slop, and a
 * velocity tracker collects movement so that a fast lift is reported as a fling. The active
 * pointer, the last position, the dragging flag and the tracker carry over from one event to the
 * next.
 */
package com.galvalio.basecore.commonUI.widget.gesture;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class ScaleDragDetector implements ScaleGestureDetector.OnScaleGestureListener {

	/**
	 * 初始化
	 * 
	 * @param context
	 *            上下文
	 * @param listener
	 *            缩放的回调
	 */
	public ScaleDragDetector(Context context, GestureCallback listener) {
		this.scaleDetector = new ScaleGestureDetector(context, this);
		this.listener = listener;
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		// Both thresholds come from the platform view configuration in pixels scaled for the
		// screen.
		touchSlop = configuration.getScaledTouchSlop();
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scaleFactor = detector.getScaleFactor();
		// NaN or infinite factors are not passed on, and returning false tells the detector the
		// event was not handled.
		boolean abnormalScale = Float.isNaN(scaleFactor)
				|| Float.isInfinite(scaleFactor);
		if (!abnormalScale) {
			listener.onScale(scaleFactor, detector.getFocusX(),
					detector.getFocusY());
		}
		return !abnormalScale;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		listener.onScaleEnd();
	}

	public boolean isScaling() {
		return scaleDetector.isInProgress();
	}

	public boolean isDragging() {
		return dragging;
	}

	/**
	 * 获取活动指针的X坐标
	 * 
	 * @param ev
	 *            触摸事件
	 * @return 活动指针的X坐标
	 */
	private float getActiveX(MotionEvent ev) {
		try {
			// An out-of-range pointer index throws, and the event's first pointer is used instead.
			return MotionEventCompat.getX(ev, activePointerIndex);
		} catch (Exception e) {
			return ev.getX();
		}
	}

	/**
	 * 获取活动指针的Y坐标
	 * 
	 * @param ev
	 *            触摸事件
	 * @return 活动指针的Y坐标
	 */
	private float getActiveY(MotionEvent ev) {
		try {
			return MotionEventCompat.getY(ev, activePointerIndex);
		} catch (Exception e) {
			return ev.getY();
		}
	}

	public boolean onTouchEvent(MotionEvent ev) {
		scaleDetector.onTouchEvent(ev);
		final int action = MotionEventCompat.getActionMasked(ev);
		updateActivePointer(action, ev);
		processTouchAction(action, ev);
		return true;
	}

	/**
	 * 更新手势活动指针
	 * 
	 * @param action
	 *            事件
	 * @param obj
	 *            事件对象
	 */
	private void updateActivePointer(final int action, final MotionEvent obj) {
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			activePointerId = obj.getPointerId(0);
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			activePointerId = -1;
			break;
		}
		case MotionEvent.ACTION_POINTER_UP: {
			final int pointerIndex = MotionEventCompat.getActionIndex(obj);
			final int pointerId = MotionEventCompat.getPointerId(obj,
					pointerIndex);
			if (pointerId == activePointerId) {
				// When the active finger lifts, the other of the first two pointers takes over and
				// its position becomes the new reference, so the drag does not jump.
				int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				activePointerId = MotionEventCompat.getPointerId(obj,
						newPointerIndex);
				lastX = MotionEventCompat.getX(obj, newPointerIndex);
				lastY = MotionEventCompat.getY(obj, newPointerIndex);
			}
			break;
		}
		}
		// The active id is what gets looked up; when no pointer is active, pointer id 0 is used.
		int index = 0;
		if (activePointerId != -1) {
			index = activePointerId;
		}
		activePointerIndex = MotionEventCompat.findPointerIndex(obj, index);
	}

	/**
	 * 处理拖拽与滑动
	 * 
	 * @param action
	 *            事件
	 * @param ev
	 *            事件对象
	 */
	private void processTouchAction(final int action, final MotionEvent ev) {
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			// Each gesture gets a fresh tracker; up and cancel recycle it and set the field back
			// to null.
			velocityTracker = VelocityTracker.obtain();
			if (null != velocityTracker) {
				velocityTracker.addMovement(ev);
			}
			lastX = getActiveX(ev);
			lastY = getActiveY(ev);
			dragging = false;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			final float x = getActiveX(ev);
			final float y = getActiveY(ev);
			final float dx = x - lastX, dy = y - lastY;

			if (!dragging) {
				// lastX and lastY stay put until dragging begins, so the slop is measured from the
				// down point: with a slop of 8, total moves of (3, 4) and then (6, 8) give
				// distances 5 and 10, and the drag starts on the second.
				dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
			}

			if (dragging) {
				listener.onDrag(dx, dy);
				lastX = x;
				lastY = y;
				if (null != velocityTracker) {
					velocityTracker.addMovement(ev);
				}
			}
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			if (null != velocityTracker) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			if (dragging) {
				if (null != velocityTracker) {
					lastX = getActiveX(ev);
					lastY = getActiveY(ev);
					velocityTracker.addMovement(ev);
					// Units of 1000 give velocities in pixels per second, the same units as
					// minimumFlingVelocity.
					velocityTracker.computeCurrentVelocity(1000);
					final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
							.getYVelocity();
					if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity) {
						// The velocities are passed on negated, together with the last pointer
						// position.
						listener.onFling(lastX, lastY, -vX, -vY);
					}
				}
			}
			if (null != velocityTracker) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		}
		}
	}

	/**
	 * Package-private; they are also reset when the active pointer changes.
	 */
	float lastX;
	float lastY;

	private final float minimumFlingVelocity;
	private final float touchSlop;
	private boolean dragging;
	private int activePointerId = -1;
	private int activePointerIndex = 0;
	private VelocityTracker velocityTracker;
	private final ScaleGestureDetector scaleDetector;
	private final GestureCallback listener;
}
