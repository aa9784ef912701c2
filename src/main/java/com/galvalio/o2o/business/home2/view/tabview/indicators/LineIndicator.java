/*
 * Animates a rounded bar under a tab strip by driving its left and right edges with two linear 500
 * ms ValueAnimators. Callers set each edge's start and end through setValues and then scrub both
 * with setPlayTime. The shared update listener copies the animated values into left and right and
 * invalidates only the bar's strip of the tab layout. draw later paints the bar from those fields.
 */
package com.galvalio.o2o.business.home2.view.tabview.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.view.animation.LinearInterpolator;

import com.galvalio.o2o.business.home2.view.tabview.FFanTabLayout;

public class LineIndicator implements ValueAnimator.AnimatorUpdateListener, Indicator {
    private FFanTabLayout tabLayout;
    private int left;
    private int right;
    private LinearInterpolator interpolator;
    private ValueAnimator leftAnimator;
    private ValueAnimator rightAnimator;
    private Paint paint;
    private RectF rect;
    private Rect dirtyRect;
    private int height;
    /**
     * Corner radius; -1 marks it unset, so the first setHeight fixes it to that height and later
     * height changes leave it alone.
     */
    private int radius;

    public LineIndicator(FFanTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        this.interpolator = new LinearInterpolator();
        this.leftAnimator = new ValueAnimator();
        leftAnimator.setDuration(500);
        leftAnimator.addUpdateListener(this);
        leftAnimator.setInterpolator(interpolator);
        this.rightAnimator = new ValueAnimator();
        rightAnimator.setDuration(500);
        rightAnimator.addUpdateListener(this);
        rightAnimator.setInterpolator(interpolator);
        this.rect = new RectF();
        this.dirtyRect = new Rect();
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Starts under the current tab so draw places the bar correctly before any animation has
        // run.
        this.left = (int) tabLayout.getTabLeft(tabLayout.getCurrentPosition());
        this.right = (int) tabLayout.getTabRight(tabLayout.getCurrentPosition());
        radius = -1;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Both animators share this listener, so each update reads both values to keep the two
        // edges in step.
        left = (int) leftAnimator.getAnimatedValue();
        right = (int) rightAnimator.getAnimatedValue();
        dirtyRect.top = tabLayout.getHeight() - height;
        dirtyRect.left = left + height / 2;
        dirtyRect.right = right - height / 2;
        dirtyRect.bottom = tabLayout.getHeight();
        tabLayout.invalidate(dirtyRect);
    }

    @Override
    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
        if (radius == -1) {
            radius = height;
        }
    }

    @Override
    public void setValues(int leftLocation1, int rightLocation1, int leftWidth1, int leftWidth2, int leftLocation2, int rightLocation2) {
        // Only the first, second, fifth and sixth arguments are used: the left edge runs from the
        // first to the second, and the right edge from the fifth to the sixth.
        leftAnimator.setIntValues(leftLocation1, rightLocation1);
        rightAnimator.setIntValues(leftLocation2, rightLocation2);
    }

    @Override
    public void setPlayTime(long playTime) {
        leftAnimator.setCurrentPlayTime(playTime);
        rightAnimator.setCurrentPlayTime(playTime);
    }

    @Override
    public void draw(Canvas canvas) {
        rect.top = tabLayout.getHeight() - height;
        // Each end is inset by half the height; with height 6, left 100 and right 200, the bar
        // spans 103 to 197 and sits in the bottom 6 pixels.
        rect.left = left + height / 2;
        rect.right = right - height / 2;
        rect.bottom = tabLayout.getHeight();
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public long getDuration() {
        return leftAnimator.getDuration();
    }
}
