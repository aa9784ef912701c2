/*
 * Draws a round two-state switch from three concentric circles and animates between the states
 * frame by frame on tap. A press flips the state and starts a 20-frame animation: each onDraw
 * advances one frame, draws interpolated colours and radii, and invalidates until the last frame.
 * Colours and radii live in fields filled by applyState, which onMeasure and each non-animating
 * draw call, so an animation uses the values computed for the state before the tap.
 */
package com.galvalio.o2o.business.home2.recordvideo.views;

import android.animation.ArgbEvaluator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class RecordSwitchView extends View {
	/**
	 * Size in dp used when the parent gives no limit; the constructor converts it to pixels, e.g.
	 * 50 at density 2 becomes 100.
	 */
	private int defaultSize = 50;
	private float outerRadius = 0;
	private float trackStartRadius = 0;
	private float trackEndRadius = 0;
	private float thumbStartRadius = 0;
	private float thumbEndRadius = 0;

	private int animationFrames = 20;
	private int animationFrame = 0;
	private int state = 1;
	private boolean animating = false;

	private int primaryColor;
	private int secondaryColor;
	private int trackColor;
	private int thumbColor;

	private Paint outerPaint = new Paint();
	private Paint trackPaint;
	private Paint thumbPaint;

	public RecordSwitchView(Context context) {
		this(context, null);
	}

	public RecordSwitchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RecordSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		outerPaint.setAntiAlias(true);
		trackPaint = new Paint();
		trackPaint.setAntiAlias(true);
		thumbPaint = new Paint();
		thumbPaint.setAntiAlias(true);

		defaultSize = (int) (defaultSize * getResources().getDisplayMetrics().density);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = measureDimension(widthMeasureSpec);
		int height = measureDimension(heightMeasureSpec);
		setMeasuredDimension(width, height);

		// Radii depend on the measured width, so they are recomputed on every measure.
		applyState(state);
	}

	/**
	 * Changes the state without animating; when no animation is running, the next draw calls
	 * applyState for the new state.
	 */
	public void setState(int state) {
		this.state = state;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Presses during an animation are ignored, so the frame counter is never reset
				// mid-run; the state flips on press, not on release.
				if (animating) {
					break;
				}
				animationFrame = 0;
				if (state == 1) {
					state = 0;
					animating = true;
					invalidate();
					break;
				}
				if (state == 0) {
					state = 1;
					animating = true;
					invalidate();
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float centerX = getMeasuredWidth() / 2f;
		if (state == 1) {
			if (animating) {
				// Frames run 1 to 20, so progress goes 0.05, 0.10 ... 1.0; the last frame clears
				// animating and the following invalidate draws the settled state.
				if (animationFrame <= animationFrames) {
					animationFrame += 1;
					float progress = animationFrame * 1f / animationFrames;

					outerPaint.setColor(evaluateColor(primaryColor, secondaryColor, progress));
					canvas.drawCircle(centerX, centerX, outerRadius, outerPaint);

					trackPaint.setColor(trackColor);
					canvas.drawCircle(centerX, centerX, interpolateRadius(trackStartRadius, trackEndRadius, progress), trackPaint);

					thumbPaint.setColor(thumbColor);
					canvas.drawCircle(centerX, centerX, interpolateRadius(thumbStartRadius, thumbEndRadius, progress), thumbPaint);
				}

				if (animationFrame == animationFrames) {
					animating = false;
				}
				invalidate();

			} else {
				// Recomputes the fields for this state so the next tap animates away from this
				// look.
				applyState(state);

				outerPaint.setColor(primaryColor);
				canvas.drawCircle(centerX, centerX, outerRadius, outerPaint);
				thumbPaint.setColor(thumbColor);
				// In state 1 no track is drawn: a grey disc with a white disc of radius
				// outerRadius - 25 inside leaves a thin grey ring.
				canvas.drawCircle(centerX, centerX, thumbStartRadius, thumbPaint);
			}
		} else if (state == 0) {
			if (animating) {
				if (animationFrame <= animationFrames) {
					animationFrame += 1;
					float progress = animationFrame * 1f / animationFrames;

					outerPaint.setColor(evaluateColor(primaryColor, secondaryColor, progress));
					canvas.drawCircle(centerX, centerX, outerRadius, outerPaint);

					trackPaint.setColor(trackColor);
					canvas.drawCircle(centerX, centerX, interpolateRadius(trackStartRadius, trackEndRadius, progress), trackPaint);

					thumbPaint.setColor(thumbColor);
					canvas.drawCircle(centerX, centerX, interpolateRadius(thumbStartRadius, thumbEndRadius, progress), thumbPaint);
				}

				if (animationFrame == animationFrames) {
					animating = false;
				}
				invalidate();
			} else {
				applyState(state);

				outerPaint.setColor(primaryColor);
				canvas.drawCircle(centerX, centerX, outerRadius, outerPaint);
				trackPaint.setColor(trackColor);
				// In state 0 the white outer disc, a grey track at outerRadius - 8 and a small
				// white thumb form a ring around a dot.
				canvas.drawCircle(centerX, centerX, trackStartRadius, trackPaint);
				thumbPaint.setColor(thumbColor);
				canvas.drawCircle(centerX, centerX, thumbStartRadius, thumbPaint);
			}
		}
	}

	/**
	 * Each branch describes the animation leaving that state: start values match its settled look,
	 * end values match the other state's. For width 100, state 0 gives outer 50, track 42 to 25
	 * and thumb 15.5 to 25; state 1 gives track 25 to 42 and thumb 25 to 15.5.
	 */
	private void applyState(int state) {
		if (state == 0) {
			primaryColor = Color.parseColor("#FFFFFFFF");
			secondaryColor = Color.parseColor("#888888");
			trackColor = Color.parseColor("#888888");
			thumbColor = Color.parseColor("#FFFFFF");
			outerRadius = getMeasuredWidth() / 2f;
			trackStartRadius = outerRadius - 8f;
			trackEndRadius = outerRadius - 25;
			thumbStartRadius = getMeasuredWidth() * 0.155f;
			thumbEndRadius = trackEndRadius;
		} else if (state == 1) {
			primaryColor = Color.parseColor("#888888");
			secondaryColor = Color.parseColor("#FFFFFFFF");
			trackColor = Color.parseColor("#888888");

			thumbColor = Color.parseColor("#FFFFFF");
			outerRadius = getMeasuredWidth() / 2f;
			trackStartRadius = outerRadius - 25;
			trackEndRadius = outerRadius - 8f;
			thumbStartRadius = trackStartRadius;
			thumbEndRadius = getMeasuredWidth() * 0.155f;
		}
	}

	private int measureDimension(int size) {
		int result;
		int mode = MeasureSpec.getMode(size);
		int specSize = MeasureSpec.getSize(size);

		switch (mode) {
			case MeasureSpec.EXACTLY:
				result = specSize;
				break;
			// AT_MOST fills the whole allowed size instead of falling back to defaultSize.
			case MeasureSpec.AT_MOST:
				result = specSize;
				break;
			case MeasureSpec.UNSPECIFIED:
				result = defaultSize;
				break;
			default:
				result = 0;
				break;
		}
		return result;
	}

	private int evaluateColor(int startValue, int endValue, float fraction) {
		// Blends each ARGB channel between the two colours by fraction.
		return (Integer) new ArgbEvaluator().evaluate(fraction, startValue, endValue);
	}
	/**
	 * The overshoot interpolator with tension 2 pushes t past 1 before settling, so a radius
	 * briefly passes its end value; both branches work out to start + t * (end - start).
	 */
	private float interpolateRadius(float startValue, float endValue, float fraction) {
		final OvershootInterpolator overshoot = new OvershootInterpolator(2f);
		return new TypeEvaluator<Float>() {
			@Override
			public Float evaluate(float fraction, Float startValue, Float endValue) {
				float t = overshoot.getInterpolation(fraction);
				if (startValue < endValue) {
					return startValue + t * (endValue - startValue);
				} else {
					return startValue - t * (startValue - endValue);
				}
			}
		}.evaluate(fraction, startValue, endValue);
	}
}
