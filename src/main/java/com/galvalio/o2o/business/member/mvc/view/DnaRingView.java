/*
 * Draws four concentric rings that grow out from the centre after playRings is called, each with
 * its own radius, peak opacity, style and duration; three are filled and the outermost is stroked.
 * Sizes scale with the shorter screen side, and the view always measures to that square.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DnaRingView extends View {
    private Paint paint;
    private int size;
    private float[][] rings;
    private Paint.Style[] styles = new Paint.Style[]{
            Paint.Style.FILL,
            Paint.Style.FILL,
            Paint.Style.FILL,
            Paint.Style.STROKE
    };
    private boolean started = false;
    /**
     * Indexed like rings and styles; the first is the longest, which is why onDraw stops
     * requesting frames after durations[0].
     */
    private final float[] durations = new float[]{600, 500, 400, 300};
    private long startTime = Long.MIN_VALUE;

    public DnaRingView(Context context) {
        super(context);
        initPaint(context);
    }

    public DnaRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public void playRings() {
        started = true;
        startTime = System.currentTimeMillis();
        postInvalidate();
    }

    private void initPaint(Context context) {
        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);

        size = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);

        // Radii are written for a 643-pixel side and scaled to this one: on a 1080 by 1920 screen
        // the multiplier is about 1.68, and the outer radius is about 493 px.
        float multiplier = size / 643.0f;

        rings = new float[][]{
                {232 * multiplier / 2, 0.5f},
                {400 * multiplier / 2, 0.4f},
                {514 * multiplier / 2, 0.3f},
                {587 * multiplier / 2, 1.0f}
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (started) {
            for (int i = 0; i < rings.length; ++ i) {
                // For ring 0 at 300 ms this is 0.5, giving alpha 0.5 x 0.5 x 255 = 63 and half its
                // radius; the shorter rings reach full size sooner.
                float percentage = (System.currentTimeMillis() - startTime) / durations[i];

                paint.setAlpha((int)(rings[i][1] * Math.min(percentage, 1.0f) * 255));
                paint.setStyle(styles[i]);

                float cx = getWidth() / 2;
                float cy = getHeight() / 2;
                float radius = rings[i][0];

                canvas.drawCircle(cx, cy,
                        Math.min(percentage, 1.0f) * radius, paint);
            }

            // The frame that first sees 600 ms or more draws every ring at full size and asks for
            // no more frames.
            if (System.currentTimeMillis() - startTime < durations[0]) {
                invalidate();
            }
        }
    }
}
