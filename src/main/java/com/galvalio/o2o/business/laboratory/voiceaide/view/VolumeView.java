/*
 * Draws eight rounded bars whose heights jitter randomly and scale with the last volume passed to
 * setCurrentHeight. Each draw schedules another 300 ms later, so the bars keep changing while
 * drawn. Bar geometry comes from the measured size.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class VolumeView extends View {
    private Paint paint;
    private int BAR_COUNT = 8;
    private int barWidth;
    private int viewHeight;
    private double randomFactor;
    private float currentVolume;
    private int barMargin = 8;
    private int barCount;

    public VolumeView(Context context) {
        super(context);
        initPaint();
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
    }
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // barCount holds the measured width: at the default 180 px, barWidth is (int)(180*0.7/8) =
        // 15, with a 27 px left inset.
        barCount = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        barWidth = (int) ((barCount * 0.7)/BAR_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without an EXACTLY spec the view is 180 by 80 px, whatever size is offered.
        int width = 180;
        int height = 80;
        // Only an exact size overrides the defaults
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < BAR_COUNT; i ++){
            randomFactor = Math.random() * 0.7 +0.3;

            // viewHeight/2 is integer division: at height 80 this is 40/30f, about 1.33 per volume
            // unit, so volume 15 gives 20; zero volume uses a fixed 60.
            float result = viewHeight/2/30f * currentVolume;
            if (result == 0) {
                result = 60;
            }
            // Each bar starts barMargin px into its slot, so bar 0 spans 35 to 42 at width 180.
            float left = (float) (i * barWidth + barCount * 0.3/2 + barMargin);
            float right = (float) ((i + 1) * barWidth + barCount * 0.3/2);
            // At height 80 and volume 15, top lands between 26 and 40 against a bottom of 60.
            float top = viewHeight * 1/4 + (float) (result * randomFactor);
            float bottom = viewHeight * 3/4;
            RectF barRect = new RectF(left, top, right, bottom);
            canvas.drawRoundRect(barRect, 5, 5, paint);
            postInvalidateDelayed(300);
        }
    }

    public void setCurrentHeight(int currentHeight) {
        this.currentVolume = currentHeight;
    }


}
