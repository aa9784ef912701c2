package com.dalvonor.kuaiqian.framework.widget.view.progressbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round progress indicator of the pay screens: a turning arc while a request runs, then a full
 * circle with a check mark (success) or a cross (failure) drawn stroke by stroke. When the result
 * has been drawn the OnAnimationFinishListener is told.
 */
public class CheckMarkProgressBar extends View {

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_RESULT = 2;

    private static final int COLOR_SUCCESS = 0xFF27B35D;
    private static final int COLOR_FAILED = 0xFFE8503F;
    private static final int COLOR_LOADING = 0xFF27B35D;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Path markPath = new Path();
    private final Path drawPath = new Path();

    private int state = STATE_IDLE;
    private boolean success;
    private float sweepStart;
    private float resultProgress;

    private ValueAnimator loadingAnimator;
    private ValueAnimator resultAnimator;
    private OnAnimationFinishListener onAnimationFinishListener;

    public CheckMarkProgressBar(Context context) {
        this(context, null);
    }

    public CheckMarkProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckMarkProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnAnimationFinishListener(OnAnimationFinishListener listener) {
        this.onAnimationFinishListener = listener;
    }

    /** Starts the turning arc. */
    public void startLoading() {
        cancelAnimators();
        state = STATE_LOADING;
        loadingAnimator = ValueAnimator.ofFloat(0f, 360f);
        loadingAnimator.setDuration(1000);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepStart = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        loadingAnimator.start();
    }

    /** Same as startLoading. */
    public void start() {
        startLoading();
    }

    /** Stops the arc and draws the result; the listener is told when the drawing is done. */
    public void showResult(final boolean success) {
        cancelAnimators();
        this.success = success;
        state = STATE_RESULT;
        resultProgress = 0f;
        resultAnimator = ValueAnimator.ofFloat(0f, 1f);
        resultAnimator.setDuration(600);
        resultAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                resultProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        resultAnimator.addListener(new ResultEndListener(this, success));
        resultAnimator.start();
    }

    /** Same as showResult. */
    public void finish(boolean success) {
        showResult(success);
    }

    /** Stops any animation and clears the drawing. */
    public void reset() {
        cancelAnimators();
        state = STATE_IDLE;
        resultProgress = 0f;
        sweepStart = 0f;
        invalidate();
    }

    void notifyFinished(boolean success) {
        OnAnimationFinishListener listener = onAnimationFinishListener;
        if (listener != null) {
            listener.onAnimationFinish(success);
            listener.onProgressAnimationEnd(success);
            listener.onVerifyResult(success);
        }
    }

    private void cancelAnimators() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
        if (resultAnimator != null) {
            resultAnimator.removeAllListeners();
            resultAnimator.cancel();
            resultAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimators();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == STATE_IDLE) {
            return;
        }
        float half = paint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left + half, top + half, left + size - half, top + size - half);

        if (state == STATE_LOADING) {
            paint.setColor(COLOR_LOADING);
            canvas.drawArc(bounds, sweepStart, 270f, false, paint);
            return;
        }

        paint.setColor(success ? COLOR_SUCCESS : COLOR_FAILED);
        // First half of the animation closes the circle, the second half draws the mark.
        float circle = Math.min(1f, resultProgress * 2f);
        canvas.drawArc(bounds, -90f, 360f * circle, false, paint);
        float mark = Math.max(0f, resultProgress * 2f - 1f);
        if (mark > 0f) {
            buildMark(bounds);
            drawPath.reset();
            PathMeasure measure = new PathMeasure(markPath, false);
            float total = 0f;
            do {
                total += measure.getLength();
            } while (measure.nextContour());
            float remaining = total * mark;
            measure = new PathMeasure(markPath, false);
            do {
                float length = measure.getLength();
                float take = Math.min(length, remaining);
                if (take > 0f) {
                    measure.getSegment(0f, take, drawPath, true);
                }
                remaining -= take;
            } while (remaining > 0f && measure.nextContour());
            canvas.drawPath(drawPath, paint);
        }
    }

    private void buildMark(RectF r) {
        float w = r.width();
        float h = r.height();
        markPath.reset();
        if (success) {
            markPath.moveTo(r.left + w * 0.27f, r.top + h * 0.52f);
            markPath.lineTo(r.left + w * 0.44f, r.top + h * 0.68f);
            markPath.lineTo(r.left + w * 0.74f, r.top + h * 0.36f);
        } else {
            markPath.moveTo(r.left + w * 0.34f, r.top + h * 0.34f);
            markPath.lineTo(r.left + w * 0.66f, r.top + h * 0.66f);
            markPath.moveTo(r.left + w * 0.66f, r.top + h * 0.34f);
            markPath.lineTo(r.left + w * 0.34f, r.top + h * 0.66f);
        }
    }

    private static class ResultEndListener extends AnimatorListenerAdapter {
        private final CheckMarkProgressBar bar;
        private final boolean success;

        ResultEndListener(CheckMarkProgressBar bar, boolean success) {
            this.bar = bar;
            this.success = success;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            bar.notifyFinished(success);
        }
    }
}
