/*
 * TextView that draws a ring behind its text, plus an arc whose sweep is progress/max of a full
 * turn, starting at 12 o'clock. Ring thickness and margin are fractions of the view width taken
 * from styled attributes and converted to pixels on every draw. Optionally, a drawable marks the
 * arc's leading end. setProgress clamps its value to 0 to max and posts an invalidate. A bitmap
 * progress drawable is held as a private copy, which is recycled on replacement or detach.
 */
package com.mirero.app.wanhui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mirero.app.wanhui.R;

public class RoundProgressTextView extends TextView {
	public static enum Style {
		Fill, Stroke
	};

	private Paint mPaint;
	private int mRoundColor;
	private int mRoundProgressColor;
	private float mTransparentScale;
	private float mMargin;
	private float mRoundWidthScale;
	private int mRoundWidth;
	private Style mStyle;
	private RectF mOvalRect;
	private Drawable mProgressDrawable;
	private Rect mDrawableBounds;
	private long mMaxinumProgress;
	private long mProgress;

	public RoundProgressTextView(Context context) {
		this(context, null);
	}

	public RoundProgressTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgressTextView);

		// Reads the first two attributes of the styleable, each defaulting to 0. Both are
		// fractions of the view width.
		mTransparentScale = a.getFloat(0, 0f);
		mRoundWidthScale = a.getFloat(1, 0f);
		a.recycle();

		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mStyle = Style.Stroke;
		mOvalRect = new RectF();
		mDrawableBounds = new Rect();
		mRoundColor = 0xFFFFFFFF;
		mRoundProgressColor = 0xFF000000;
		// The maximum must stay non-zero, because onDraw divides by it.
		mMaxinumProgress = 100;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Frees the copied bitmap before the view leaves the window.
		recycleDrawable();
		super.onDetachedFromWindow();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// For example, with width 200, a round width scale of 0.1 and a transparent scale of 0.05,
		// the ring is 20 px wide, the margin is 10 px and the radius below is 100 - 10 - 10 = 80.
		mRoundWidth = (int) (getWidth() * mRoundWidthScale);
		mMargin = getWidth() * mTransparentScale;

		// The width gives both centre coordinates, so the ring is centred only in a square view.
		int centre = getWidth() / 2; // 获取圆心的x坐标
		int radius = (int) (centre - mMargin - mRoundWidth / 2); // 圆环的半径
		mPaint.setColor(mRoundColor); // 设置圆环的颜色
		mPaint.setStyle(Paint.Style.STROKE); // 设置空心
		mPaint.setStrokeWidth(mRoundWidth); // 设置圆环的宽度
		mPaint.setAntiAlias(true); // 消除锯齿
		canvas.drawCircle(centre, centre, radius, mPaint); // 画出圆环

		int width = getWidth();
		int height = getHeight();
		int cx = width / 2, cy = height / 2;
		canvas.save();
		// Rotating by -90 moves drawArc's 0-degree start from 3 o'clock to 12 o'clock, so the arc
		// grows clockwise from the top.
		canvas.rotate(-90, cx, cy);

		/**
		 * 根据进度画圆弧
		 */
		mPaint.setStrokeWidth(mRoundWidth); // 设置圆环的宽度
		mPaint.setColor(mRoundProgressColor); // 设置进度的颜色
		mOvalRect.left = centre - radius;
		mOvalRect.top = centre - radius;
		mOvalRect.right = centre + radius;
		mOvalRect.bottom = centre + radius;
		switch (mStyle) {
		case Stroke: {
			mPaint.setStyle(Paint.Style.STROKE);
			// Uses long integer arithmetic: progress 25 of 100 sweeps 90 degrees, and 33 of 100
			// sweeps 11880/100 = 118.
			canvas.drawArc(mOvalRect, 0, 360 * mProgress / mMaxinumProgress,
					false, mPaint); // 根据进度画圆弧
			break;
		}
		case Fill: {
			mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			// In fill mode, the pie wedge is drawn only when progress is non-zero.
			if (mProgress != 0)
				canvas.drawArc(mOvalRect, 0, 360 * mProgress / mMaxinumProgress,
						true, mPaint); // 根据进度画圆弧
			break;
		}
		}
		
		// Turns the canvas by the sweep so that the 3 o'clock position in the rotated frame lies
		// at the arc's leading end.
		canvas.rotate(360 * mProgress / mMaxinumProgress, cx, cy);
		// The marker drawable appears only while progress is strictly between 0 and max.
		if (mProgress < mMaxinumProgress && mProgress > 0) {
			if (mProgressDrawable != null) {
				// Puts the drawable's centre at width - margin - ring width, which is 200 - 10 -
				// 20 = 170 with the numbers above. That is the ring's inner edge, since the stroke
				// spans 170 to 190. It is centred vertically.
				mDrawableBounds.left = (int) (getWidth() - mMargin - mProgressDrawable.getIntrinsicWidth() / 2 - mRoundWidth);
				mDrawableBounds.right = mDrawableBounds.left
						+ mProgressDrawable.getIntrinsicWidth();
				mDrawableBounds.top = getHeight() / 2
						- mProgressDrawable.getIntrinsicHeight() / 2;
				mDrawableBounds.bottom = mDrawableBounds.top
						+ mProgressDrawable.getIntrinsicHeight();
				mProgressDrawable.setBounds(mDrawableBounds);
				mProgressDrawable.draw(canvas);
			}
		}
		canvas.restore();
	}

	public synchronized long getMaxinumProgress() {
		return mMaxinumProgress;
	}

	public synchronized void setMaxinumProgress(long max) {
		mMaxinumProgress = max;
	}

	public synchronized long getProgress() {
		return mProgress;
	}

	public synchronized void setProgress(long progress) {
		// Clamps into range: with max 100, -5 becomes 0 and 150 becomes 100.
		if (progress < 0) {
			progress = 0;
		}
		if (progress > mMaxinumProgress) {
			progress = mMaxinumProgress;
		}
		if (progress <= mMaxinumProgress) {
			this.mProgress = progress;
			// postInvalidate lets progress be set from threads other than the UI thread.
			postInvalidate();
		}
	}

	public int getCricleColor() {
		return mRoundColor;
	}

	/**
	 * The color setters do not invalidate, so a change shows on the next draw.
	 */
	public void setCricleColor(int cricleColor) {
		this.mRoundColor = cricleColor;
	}

	public int getCricleProgressColor() {
		return mRoundProgressColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.mRoundProgressColor = cricleProgressColor;
	}

	public float getTransparentScale() {
		return mTransparentScale;
	}

	public void setTransparentScale(float transparentScale) {
		this.mTransparentScale = transparentScale;
	}

	public float getRoundWidthScale() {
		return mRoundWidthScale;
	}

	/**
	 * Stores a fraction of the width, not pixels; onDraw computes the pixel width.
	 */
	public void setRoundWidth(float roundWidthScale) {
		this.mRoundWidthScale = roundWidthScale;
	}

	public void setProgressDrawable(int id) {
		recycleDrawable();
		Drawable d = getResources().getDrawable(id);
		// A non-bitmap drawable is kept as is, with no copy made.
		Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
		// The resource's cached bitmap is shared, so this view keeps its own copy to recycle.
		mProgressDrawable = b != null ? new BitmapDrawable(getResources(),
				b.copy(Bitmap.Config.ARGB_8888, false)) : d;
	}
	
	private synchronized void recycleDrawable() {
		if (mProgressDrawable != null) {
			// Detaches the view callback before the drawable is dropped.
			mProgressDrawable.setCallback(null);
			if (mProgressDrawable instanceof BitmapDrawable) {
				BitmapDrawable bd = (BitmapDrawable) mProgressDrawable;
				Bitmap b = bd.getBitmap();
				// Skips a bitmap that is already recycled. Only bitmap drawables have anything
				// recycled.
				if (b != null && !b.isRecycled()) {
					b.recycle();
				}
			}
		}
		mProgressDrawable = null;
	}
}
