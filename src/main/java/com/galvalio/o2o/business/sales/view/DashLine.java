/*
 * Draws a horizontal dashed line across the full width of the view. Dash length, gap, stroke width
 * and color come from the DashLine styleable and fall back to 10, 10, 4 and black. The height mode
 * recorded in onMeasure sets the vertical position: EXACTLY centres the line, and any other mode
 * draws it along the top edge. onSizeChanged caches the width and height that onDraw uses.
 */
package com.galvalio.o2o.business.sales.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;

public class DashLine extends View {

    private float dashLength = 10;
    private float gapLength = 10;
    private float strokeWidth = 4;
    private int lineColor = Color.BLACK;

    private Paint paint;
    private float viewWidth, viewHeight;
    private int measureMode;

    public DashLine(Context context) {
        this(context, null);
    }

    public DashLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.DashLine);
        // Attributes are read by their position in the styleable array: 0 is the color, 1 the dash
        // length, 2 the stroke width and 3 the gap.
        dashLength = t.getDimension(1, dashLength);
        gapLength = t.getDimension(3, gapLength);
        strokeWidth = t.getDimension(2, strokeWidth);
        lineColor = t.getColor(0, lineColor);
        t.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(lineColor);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startX = 0;
        float startY = 0;
        // When the height is not EXACTLY, startY stays 0, and only the lower half of the stroke,
        // which is centred on y = 0, falls inside the view.
        if (measureMode == MeasureSpec.EXACTLY) {
            startY = viewHeight / 2;
        }
        // The count is fractional and the loop runs while i is below it, so a partial period still
        // gets a full dash. For example, a width of 105 with 10 + 10 gives 5.25, which draws six
        // dashes; the last runs from 100 to 110, past the width.
        float lineCount = viewWidth / (dashLength + gapLength);
        float stopX = startX;
        for (int i = 0; i < lineCount; i++) {
            stopX = startX + dashLength;
            canvas.drawLine(startX, startY, stopX, startY, paint);
            startX += dashLength + gapLength;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureMode = MeasureSpec.getMode(heightMeasureSpec);
    }
}
