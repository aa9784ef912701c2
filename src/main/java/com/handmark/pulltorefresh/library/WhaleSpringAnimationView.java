/*
 * Draws a whale picture whose visible body grows with the pull distance passed to setPullY, while
 * a state field picks which drawing routine onDraw runs. In the NORMAL state the body image is
 * cropped to the pull distance, then body and hand are scaled to the view width and drawn stacked
 * at the bottom edge. startRefreshingAnimation switches to REFRESHING and runs a 500 ms linear
 * animator that restarts itself while that state holds, storing its 0 to 1 progress in
 * mLoopLocation and requesting redraws. reset, also run on detach, rebuilds the animator, recycles
 * the scaled copies and drops the cached bitmaps.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.mirero.thememanager.ThemeManager;

/**
 * 下拉刷新时，鲸鱼弹簧效果
 */

public class WhaleSpringAnimationView extends View {

    /**
     * Pull distance as given to setPullY, capped at 150; it picks the body image in onDraw and
     * sets the crop height in drawPullView.
     */
    private float mPullY = 0;

    /**
     * Copied straight from the measure specs; mWidth is the scale target and mHeight the bottom
     * edge everything is drawn against.
     */
    private int mWidth, mHeight;
    private Paint mPaint;

    private Bitmap bitmapWhaleHand = null;
    private Bitmap bitmapWhaleBody = null;

    /**
     * Scaled copies owned by this view: resizeBmp holds the cropped body and resizeBmp2 the hand,
     * each recycled before being replaced and again in reset.
     */
    private Bitmap resizeBmp = null;
    private Bitmap resizeBmp2 = null;

    private void initBitmap() {
        if (bitmapWhaleBody == null) {
            bitmapWhaleBody = getBitmapByResId(R.drawable.new_whalebody1);
            bitmapWhaleBody = getBitmapByResId(R.drawable.new_whalebody2);
        }
    }

    /**
     * Uses the theme manager's drawable when it is a BitmapDrawable, otherwise the app resource;
     * only a missing resource is caught, giving null.
     */
    private Bitmap getBitmapByResId(int resId) {
        Bitmap result;
        if (ThemeManager.getInstance().getDrawable(resId) instanceof BitmapDrawable) {
            result = ((BitmapDrawable) ThemeManager.getInstance().getDrawable(resId)).getBitmap();
        } else {
            try {
                result = ((BitmapDrawable) getResources().getDrawable(resId)).getBitmap();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    public WhaleSpringAnimationView(Context context) {
        this(context, null);
    }

    public WhaleSpringAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Paint first, then bitmaps, then the animator whose listeners read mAnimationState.
        initView();
        initBitmap();
        initAnimation();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.rgb(194, 194, 194));

    }

    private void initAnimation() {
        // Builds the animator only while the field is null, so listeners are attached once until
        // reset clears it; it has no target object, so only these listeners see its value.
        if (valueRefreshAnimator == null) {
            valueRefreshAnimator = ObjectAnimator.ofFloat(0.0f, 1.0f);
            valueRefreshAnimator.setDuration(500);
            valueRefreshAnimator.setInterpolator(new LinearInterpolator());
            valueRefreshAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // keep looping while refreshing
                    if (mAnimationState == AnimationState.REFRESHING) {
                        valueRefreshAnimator.start();
                    }
                }

            });
            valueRefreshAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    // Progress is kept only while refreshing, yet a redraw is posted on every
                    // frame.
                    if (mAnimationState == AnimationState.REFRESHING) {
                        mLoopLocation = (Float) animator.getAnimatedValue();
                    }
                    postInvalidate();
                }

            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bitmaps are fetched again on every draw, which refills what reset set to null; a pull of
        // 141 shows the second body image, 140 the first.
        if (mPullY > 140)
            bitmapWhaleBody = getBitmapByResId(R.drawable.new_whalebody2);
        else
            bitmapWhaleBody = getBitmapByResId(R.drawable.new_whalebody1);
        bitmapWhaleHand = getBitmapByResId(R.drawable.new_whalehand);
        switch (mAnimationState) {
        case NORMAL:
            drawPullView(canvas);
            break;
        case RELEASE:
            drawRelease(canvas);
            break;
        case REFRESHING:
            drawRefresh(canvas, mLoopLocation);
            break;
        }
    }

    private void drawPullView(Canvas canvas) {
        // A missing image skips drawing entirely.
        if (bitmapWhaleBody == null || bitmapWhaleHand == null)
            return;
        // Example: a 720-wide view and a 360-wide body give scale 2, applied to both images.
        float scale = (float) mWidth / bitmapWhaleBody.getWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);

        // Crop height in source pixels: a pull of 50 keeps the top 60 rows, capped at the body
        // height, and scale 2 draws them 120 pixels tall.
        int newHeight = (int) mPullY + 10;

        if (newHeight > bitmapWhaleBody.getHeight())
            newHeight = bitmapWhaleBody.getHeight();
        if (newHeight > 0 && bitmapWhaleBody.getWidth() > 0 && bitmapWhaleHand.getWidth() > 0
                && bitmapWhaleHand.getHeight() > 0) {
            // The previous copy is freed before a new one replaces it, so each frame does not
            // leave a bitmap behind.
            if (resizeBmp != null && !resizeBmp.isRecycled()) {
                resizeBmp.recycle();
            }
            resizeBmp = null;
            resizeBmp = Bitmap.createBitmap(bitmapWhaleBody, 0, 0, bitmapWhaleBody.getWidth(), newHeight, matrix, true);
            // createBitmap can hand back the source itself; copying keeps the later recycle from
            // freeing the shared body image.
            if (resizeBmp == bitmapWhaleBody) {
                resizeBmp = bitmapWhaleBody.copy(bitmapWhaleBody.getConfig(), false);
            }
            if (resizeBmp2 != null && !resizeBmp2.isRecycled()) {
                resizeBmp2.recycle();
            }
            resizeBmp2 = null;
            resizeBmp2 = Bitmap.createBitmap(bitmapWhaleHand, 0, 0, bitmapWhaleHand.getWidth(),
                    bitmapWhaleHand.getHeight(), matrix, true);
            if (resizeBmp2 == bitmapWhaleHand) {
                resizeBmp2 = bitmapWhaleHand.copy(bitmapWhaleHand.getConfig(), false);
            }
            // Offset is 6/640 of the scaled body width, 6.75 px at a scaled width of 720; the
            // body's top sits that far below where it would rest exactly on the hand, so the two
            // overlap.
            float bitmapWhaleBottom = bitmapWhaleBody.getWidth() * 6f * scale / 640f;
            canvas.drawBitmap(resizeBmp, 0, bitmapWhaleBottom + (mHeight - resizeBmp.getHeight() - resizeBmp2.getHeight()), mPaint);
            canvas.drawBitmap(resizeBmp2, 0, mHeight - resizeBmp2.getHeight(), mPaint);
        }
    }

    private void drawRelease(Canvas canvas) {
    }

    private void drawRefresh(Canvas canvas, float loopLocation) {
    }

    /**
     * The animator is never null here because the constructor and reset both rebuild it.
     */
    public void startRefreshingAnimation() {
        mAnimationState = AnimationState.REFRESHING;
        valueRefreshAnimator.start();
    }

    private float mLoopLocation = 0;
    private ValueAnimator valueRefreshAnimator = null;
    private AnimationState mAnimationState = AnimationState.NORMAL;

    enum AnimationState {
        NORMAL, RELEASE, REFRESHING
    }

    public void reset(boolean iSShowDefaultLogo) {
        mAnimationState = AnimationState.NORMAL;
        // Cancel comes before the listeners are removed; while the state is already NORMAL, the
        // end callback does not restart the loop.
        if (valueRefreshAnimator != null) {
            valueRefreshAnimator.cancel();
            valueRefreshAnimator.removeAllUpdateListeners();
            valueRefreshAnimator.removeAllListeners();
            valueRefreshAnimator = null;
        }
        initAnimation();

        // Drops both scaled copies; drawPullView makes new ones on the next draw.
        if (resizeBmp != null && !resizeBmp.isRecycled()) {
            resizeBmp.recycle();
        }
        resizeBmp = null;
        if (resizeBmp2 != null && !resizeBmp2.isRecycled()) {
            resizeBmp2.recycle();
        }
        resizeBmp2 = null;
        bitmapWhaleHand = null;
        bitmapWhaleBody = null;
    }

    public void setPullY(float f) {
        // Example: setPullY(200) stores 150; invalidate is used, so this is meant to be called on
        // the UI thread, unlike the animator's postInvalidate.
        mPullY = Math.min(f, 150);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the refresh loop and frees the scaled bitmaps once the view leaves the window.
        reset(false);
    }
}
