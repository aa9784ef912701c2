/*
 * Draws a text bubble that pops in and then drifts. setText measures the text, sizes the view
 * around it and starts a clock, and onDraw picks a phase from the elapsed time. For 300 ms a white
 * circle grows from the centre as it fades in; one frame then fixes the circle and a random drift;
 * after that the circle drifts around the centre with the text drawn on it in black. Each phase
 * requests another frame, so drawing repeats while the view is visible.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class DnaPopView extends View {
    /**
     * In pixels: the measured side adds both twice, and paddingY also sets the drifting circle's
     * inset and how far it may wander.
     */
    private int paddingX = 10;
    private int paddingY = 10;
    private Paint paint;
    private final float fadeDuration = 300.0f;
    private String text;
    private Rect textBounds;
    private int baselineOffset;
    private long startTime = Long.MIN_VALUE;
    /**
     * Nothing clears this, so a later setText replays the fade and then resumes drifting from the
     * current position.
     */
    private boolean expanded = false;
    private float circleX;
    private float circleY;
    private float velocityX = 0.0f;
    private float velocityY = 0.0f;
    /**
     * In pixels per drawn frame, so drift speed follows the frame rate rather than the clock.
     */
    private final float maxSpeed = 0.2f;

    public DnaPopView(Context context) {
        super(context);
        initPaint(context);
    }

    public DnaPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(28.0f);
    }

    public void setText(String text) {
        this.text = text;
        textBounds = new Rect();
        paint.getTextBounds(this.text, 0, this.text.length(), textBounds);

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Ascent is negative, so with ascent -26 and descent 7 this gives 33/2 - 7 = 9; a baseline
        // 9 px below a centre line centres the glyphs vertically.
        baselineOffset = (fontMetricsInt.descent - fontMetricsInt.ascent) / 2 - fontMetricsInt.descent;

        startTime = System.currentTimeMillis();

        // The measured size depends on the text width, so a redraw alone would keep the old size.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null != text) {
            if (System.currentTimeMillis() - startTime < fadeDuration) {
                // At 150 ms this is 0.5, giving alpha 127 and a radius of a quarter of the width.
                float percentage = (System.currentTimeMillis() - startTime) / fadeDuration;

                paint.setColor(0xFFFFFFFF);
                paint.setAlpha((int)(percentage * 255));

                canvas.drawCircle(getWidth() / 2, getHeight() / 2, percentage * (getWidth() / 2), paint);

                invalidate();
            } else if (System.currentTimeMillis() - startTime >= fadeDuration && !expanded) {
                expanded = true;
                paint.setAlpha(255);

                // paddingX plus half the text width equals getWidth()/2 - paddingY under
                // onMeasure's size, so this circle matches the one drawn while drifting.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, paddingX + textBounds.width() / 2, paint);

                invalidate();

                circleX = getWidth() / 2;
                circleY = getHeight() / 2;

                // 设置初始运动方向
                velocityX = Math.random() > 0.5 ?
                        (float)Math.random() * maxSpeed : (float)(Math.random() * -1 * maxSpeed);
                velocityY = Math.random() > 0.5 ?
                        (float)Math.random() * maxSpeed : (float)(Math.random() * -1 * maxSpeed);
            } else if (getVisibility() == VISIBLE){
                updateVelocity();

                circleX += velocityX;
                circleY += velocityY;

                paint.setColor(0xFFFFFFFF);
                canvas.drawCircle(circleX, circleY, getWidth() / 2 - paddingY, paint);

                paint.setColor(0xFF000000);
                canvas.drawText(text, circleX - textBounds.width() / 2, circleY + baselineOffset, paint);

                invalidate();
            }
        }
    }

    /**
     * 更新圆的运动速度
     */
    private void updateVelocity() {
        // The velocity only turns once the centre is paddingY or more from the middle, which keeps
        // the circle within about 10 px of the centre on each axis, plus at most one 0.2 px step.
        if (circleX <= getWidth() / 2 - paddingY) {
            velocityX = (float)Math.random() * maxSpeed;
        } else if (circleX >= getWidth() / 2 + paddingY) {
            velocityX = (float)(Math.random() * -1 * maxSpeed);
        }
        if (circleY <= getHeight() / 2 - paddingY) {
            velocityY = (float)Math.random() * maxSpeed;
        } else if (circleY >= getHeight() / 2 + paddingY) {
            velocityY = (float)(Math.random() * -1 * maxSpeed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (null != text) {
            // The side is 40 plus the text width. For example, 60 px of text gives 100 by 100,
            // where the drifting circle of radius 40, moved 10 px, just reaches the edge.
            setMeasuredDimension((paddingX + paddingY) * 2 + textBounds.width(),
                    (paddingX + paddingY) * 2 + textBounds.width());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
