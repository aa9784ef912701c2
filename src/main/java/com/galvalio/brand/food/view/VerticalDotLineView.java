/*
 * Draws a dashed vertical line in colour c4 down the horizontal centre of the view, from the top
 * edge to the bottom edge.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.brand.R;

/**
 * Description:点打竖线
 */

public class VerticalDotLineView extends View {

    public VerticalDotLineView(Context context) {
        super(context);
    }

    public VerticalDotLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalDotLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerticalDotLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint and path are rebuilt on every draw, so a change in size is picked up without
        // any stored state.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.c4));

        Path path = new Path();
        // This is integer division: a width of 5 puts the line at x = 2.
        path.moveTo(getWidth()/2, 0);// 此点为路径的起点
        path.lineTo(getWidth()/2, getHeight());
        // Dashes are 5 units on and 5 units off, with the pattern starting 5 units in.
        PathEffect pathEffectDot = new DashPathEffect(new float[]{5,5,5,5}, 5);// 设置虚线的间隔和点的长度
        paint.setPathEffect(pathEffectDot);
        canvas.drawPath(path, paint);
    }

}
