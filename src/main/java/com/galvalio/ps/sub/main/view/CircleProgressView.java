/*
 * Circular progress ring: a light gray full circle with a blue arc drawn over it, sweeping
 * clockwise from twelve o'clock in proportion to progress over max. The stroke width is 8dp
 * converted to pixels once when the paint is set up, and setProgress triggers a redraw through
 * invalidate.
 */
package com.galvalio.ps.sub.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mirero.base.utils.ScreenUtils;

public class CircleProgressView extends View {
    private int progress;
    /**
     * Fixed at 100 with no setter, so progress is effectively a percentage.
     */
    private int max = 100;
    private int strokeWidth;
    private Paint paint;

    public CircleProgressView(Context context) {
        super(context);
        initPaint(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Not clamped: 150 gives a 540-degree sweep, which drawArc renders as a full ring, and
        // negative values sweep counterclockwise.
        this.progress = progress;
        invalidate();
    }

    private void initPaint(Context context) {
        strokeWidth = ScreenUtils.dpToPx(8.0F, context);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        paint.setColor(0xFFF2F2F2);
        // Radius comes from width alone while the arc's oval spans both width and height, so
        // circle and arc coincide only in a square view.
        canvas.drawCircle(width / 2, height / 2, (width - strokeWidth) / 2, paint);

        paint.setColor(0xFF02AFF0);
        // Insets by half the stroke so the stroke stays inside the view. Example: width 200 and
        // stroke 24 give an oval from 12 to 188 and a circle of radius 88 at 100.
        RectF rect = new RectF(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
        // Starts at -90 degrees, the top of the ring; progress 25 of max 100 gives 25 * 360 / 100
        // = 90 degrees.
        canvas.drawArc(rect, -90, progress * 360.0F / max, false, paint);
    }
}
