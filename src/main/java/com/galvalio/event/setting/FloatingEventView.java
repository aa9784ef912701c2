/*
 * Shows a draggable overlay window with four controls: one toggles the settings flag, two open the
 * settings dialog, and one records a default click. show adds the window once. onTouch moves the
 * window with the finger, and on release animates it for 200 ms to the nearer left or right screen
 * edge. touchState tracks the gesture (0 idle, 1 dragging, 2 animating), and a press during an
 * animation only cancels it.
 */
package com.galvalio.event.setting;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.event.EventSettingsStore;
import com.galvalio.event.R;
import com.galvalio.event.annotation.IgnoreClickEvent;
import com.galvalio.event.utils.EventViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

@IgnoreClickEvent
public class FloatingEventView implements View.OnTouchListener {

	private View floatView;

	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	/**
	 * Guards show so the view is added to the WindowManager only once; adding a view that is
	 * already added throws.
	 */
	private boolean added;

	private Context context;

	/**
	 * Resting margins: startX is the inset from either side edge, and startY, converted with
	 * dpToPx, is the smallest y allowed after release.
	 */
	private int startX = 0, startY = 0;

	public FloatingEventView(Context context) {
		this.context = context;

		initView();
	}

	private void initView() {
		floatView = LayoutInflater.from(context).inflate(R.layout.layout_event_touch, null);

		final TextView openViewSetting = floatView.findViewById(R.id.open_view_setting);

		final View viewEventSetting = floatView.findViewById(R.id.view_event_setting);

		final View pageEventListSetting = floatView.findViewById(R.id.page_event_list_setting);

		final View pageEventSetting = floatView.findViewById(R.id.page_event_setting);

		openViewSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// toggleFlag returns the new state; while the flag is on, the label offers to
				// close interception.
				boolean open = EventSettingsStore.getInstance().toggleFlag();

				openViewSetting.setText(open ? R.string.event_close_intercept_event : R.string.event_open_intercept_event);
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		viewEventSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				EventSettingDialog.showEventSettingDialog(context);
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		pageEventListSetting.setOnClickListener(new View.OnClickListener() {
			// Because this handler carries @IgnoreClickEvent, EventDispatcher, when it intercepts
			// the click, runs it without recording, even while the flag is set.
			@IgnoreClickEvent
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				EventSettingDialog.showEventSettingDialog(context);
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		pageEventSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				EventSettingsStore.getInstance().recordDefaultClick(v.getContext());
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		floatView.setOnTouchListener(this);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		layoutParams = new WindowManager.LayoutParams();

		// API 26 and later allow only TYPE_APPLICATION_OVERLAY for app overlay windows; earlier
		// releases use TYPE_PHONE.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		} else {
			layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		}

		// Not focusable keeps keyboard focus in the app below; not touch modal lets touches
		// outside the overlay reach the windows behind it.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_SPLIT_TOUCH;

		layoutParams.format = PixelFormat.TRANSLUCENT;

		layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		layoutParams.x = startX;

		layoutParams.y = startY;

		// Top-start gravity makes x and y plain offsets from the top-left corner, which the drag
		// and snap math rely on.
		layoutParams.gravity = Gravity.START | Gravity.TOP;
	}

	public void show() {
		if (!added) {
			windowManager.addView(floatView, layoutParams);
			added = true;
		}
	}

	/**
	 * Kept so a new press can cancel a running snap animation.
	 */
	private ValueAnimator moveAnimator;

	//上一次触摸的位置
	private float downRawX, downRawY;
	private int touchState;
	/**
	 * -1 means no pointer is tracked yet; MOVE and UP are ignored until a DOWN has set it.
	 */
	private int activePointerId = -1;

	/**
	 * True once the current gesture has moved; onTouch returns it.
	 */
	private boolean moved;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final float rawX = event.getRawX();
		final float rawY = event.getRawY();

		switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				activePointerId = event.getPointerId(0);

				moved = false;
				downRawX = rawX;
				downRawY = rawY;

				//正在执行动画中不执行了
				if (touchState == 2) {
					// Cancelling fires onAnimationCancel, which resets touchState to 0, and the
					// window stays where the animation stopped.
					moveAnimator.cancel();
					return false;
				} else {
					touchState = 0;
				}
				break;

			case MotionEvent.ACTION_MOVE: {

				if (activePointerId == -1) {
					return false;
				}
				// A tracked pointer missing from this event ends handling without moving the
				// window.
				final int pointerIndex = event.findPointerIndex(activePointerId);
				if (pointerIndex == -1) {
					return false;
				}

				// Deltas are measured from the previous event, not the press, because downRawX and
				// downRawY are updated below. Example: previous (100, 200), now (130, 190) moves
				// the window by +30 and -10.
				int deltaX = (int) (rawX - downRawX);
				int deltaY = (int) (rawY - downRawY);

				layoutParams.x = layoutParams.x + deltaX;
				layoutParams.y = layoutParams.y + deltaY;

				windowManager.updateViewLayout(floatView, layoutParams);

				downRawX = rawX;
				downRawY = rawY;

				touchState = 1;
				//移动了
				moved = true;
				break;
			}

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				if (activePointerId == -1) {
					return false;
				}
				final int pointerIndex = event.findPointerIndex(activePointerId);
				if (pointerIndex == -1) {
					return false;
				}

				final PointF currentPointF = new PointF(layoutParams.x, layoutParams.y);

				// The end point defaults to the left inset startX, with y raised to at least the
				// converted startY.
				final PointF endPointF = new PointF(startX, layoutParams.y >= EventViewUtils.dpToPx(context, startY) ? layoutParams.y : EventViewUtils.dpToPx(context, startY));

				Point windowPoint = new Point();
				windowManager.getDefaultDisplay().getSize(windowPoint);

				// Choosing the side: with a screen 1080 px wide and a view 200 px wide the
				// threshold is 440, so x = 500 ends at 1080 - 200 - startX and x = 300 ends at
				// startX.
				if (layoutParams.x >= (windowPoint.x - floatView.getMeasuredWidth()) / 2) {
					endPointF.set(windowPoint.x - floatView.getMeasuredWidth() - startX, endPointF.y);
				}

				moveAnimator = ValueAnimator.ofObject(new PointEvaluator(), currentPointF, endPointF);
				moveAnimator.setDuration(200);
				moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						// Frames are skipped while the view is not shown, since updateViewLayout
						// needs an attached view.
						if (floatView.isShown()) {

							PointF pointF = (PointF) animation.getAnimatedValue();
							layoutParams.x = (int) pointF.x;
							layoutParams.y = (int) pointF.y;
							windowManager.updateViewLayout(floatView, layoutParams);
						}
					}
				});

				moveAnimator.start();
				moveAnimator.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						touchState = 0;
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						touchState = 0;
					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				});

				// Set after start, so the next DOWN cancels the animation instead of starting a
				// drag.
				touchState = 2;
			}
			break;
		}
		// A tap without movement returns false; any gesture that moved returns true.
		return moved;
	}

	private class PointEvaluator implements TypeEvaluator {

		@Override
		public Object evaluate(float fraction, Object startValue, Object endValue) {

			PointF startPointF = (PointF) startValue;
			PointF endPointF = (PointF) endValue;

			// Linear interpolation on each axis: fraction 0.5 from (0, 300) to (880, 300) gives
			// (440, 300).
			float x = startPointF.x + fraction * (endPointF.x - startPointF.x);
			float y = startPointF.y + fraction * (endPointF.y - startPointF.y);

			return new PointF(x, y);
		}
	}

}
