/*
 * Loading indicator that draws lineCount short spokes around the centre and highlights one of them
 * in turn. A ValueAnimator, created on first show, steps currentStep over duration milliseconds
 * and repeats forever. Becoming visible starts it; hiding or detaching cancels it and resets
 * currentStep to 0.
 */
package com.galvalio.o2o.business.sales.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galvalio.o2o.R;

/**
 * 太阳光芒样式的加载提示
 */

public class SunLoading extends View {

    private Paint paint;

    /**
     * 0 means no highlight; otherwise it is the index of the spoke drawn in highlightColor.
     */
    private int currentStep = 0;

    private int lineCount = 8;
    private int color = 0xB07ECBDA;
    private int highlightColor = 0xB037C7FD;
    private int duration = 500;

    private float lineWidth = 20;

    private float viewWidth;
    private float viewHeight;

    private ValueAnimator animator;

    public SunLoading(Context context) {
        this(context, null);
    }

    public SunLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SunLoading);

        // Each styled value falls back to the field's initial value.
        color = array.getColor(0, color);
        highlightColor = array.getColor(1, highlightColor);
        lineCount = array.getInteger(3, lineCount);
        duration = array.getInteger(4, duration);
        lineWidth = array.getDimension(2, lineWidth);

        array.recycle();

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(visibility == VISIBLE) {
            startAnimation();
        }
        else {
            stopAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The colour is reset each frame because the highlight pass below leaves the paint set to
        // highlightColor.
        paint.setColor(color);
        for(int i = 1; i <= lineCount; i++) {
            //画一条发散线
            drawSpoke(canvas, i);
        }

        if(currentStep > 0) {
            paint.setColor(highlightColor);
            //把当前步骤的线修改一下颜色
            drawSpoke(canvas, currentStep);
        }

        canvas.clipRect(0, 0, viewWidth, viewHeight);
    }

    //画一条线
    private void drawSpoke(Canvas canvas, int step) {
        // Rotates by step*360/lineCount degrees with int division, e.g. step 3 of 8 gives 135; the
        // negative rotate afterwards undoes it exactly, instead of a save and restore.
        canvas.rotate(step * 360 / lineCount, viewWidth / 2, viewHeight / 2);
        // Each spoke lies on the horizontal centre line, e.g. 150 to 190 on a 200-pixel view with
        // 20-pixel lines, so the round cap ends at the edge.
        canvas.drawLine(viewWidth * 3 / 4, viewHeight / 2, viewWidth - lineWidth / 2, viewHeight / 2, paint);
        canvas.rotate(-step * 360 / lineCount, viewWidth / 2, viewHeight / 2);
    }

    private void createAnimator() {
        // Values run from 1 to lineCount + 1; lineCount and duration are read only here, at the
        // first start.
        animator = ValueAnimator.ofInt(1, lineCount + 1);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Redraws only when the int value changes, not on every animation frame.
                if(currentStep != value) {
                    currentStep = value;
                    invalidate();
                }
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    private void startAnimation() {
        if(animator == null) {
            createAnimator();
        }
        animator.start();
    }

    private void stopAnimation() {
        // Reset so later draws show no highlighted spoke.
        currentStep = 0;
        if(animator != null) {
            animator.cancel();
        }
    }
}
