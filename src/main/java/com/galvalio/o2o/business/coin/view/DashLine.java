/*
 * Draws a horizontal dashed line across the full width of the view on each onDraw, with the stroke
 * as thick as the view is tall. A new Paint, Path and DashPathEffect are built on every draw call,
 * so nothing is kept between draws.
 */
package com.galvalio.o2o.business.coin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description: 实现虚线的类
 * <p/>
 */
public class DashLine extends View {
    public DashLine(Context context) {
        super(context);
    }

    public DashLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DashLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);//一定要设置Style为STROKE
        paint.setColor(Color.parseColor(""));
        paint.setStrokeWidth(getHeight()); // 虚线的宽度
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        // Dashes and gaps are each 10 pixels long. The phase of 5 starts the pattern halfway into
        // the first dash, so the line opens with a 5-pixel dash followed by a 10-pixel gap.
        PathEffect effects = new DashPathEffect(new float[]{10, 10, 10, 10}, 5);//数组为实线与空白交替的长度，第二个参数为起始偏移量
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }
}
