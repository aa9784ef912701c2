/*
 * Draws one dashed line with a stroke paint and a DashPathEffect. The constructor builds a
 * horizontal path as wide as the screen, setDirection can replace it with a vertical path, and
 * onDraw strokes whichever path is current. Neither setDirection nor setColor requests a redraw,
 * so their changes appear only on the next draw of the view.
 */
package com.galvalio.o2o.business.lifepayment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ScreenUtils;

/**
 * 虚线
 *
 */
public class DottedLineView extends View {

    private Paint paint;
    private Path path;
    private PathEffect pathEffect;

    public DottedLineView(Context context) {
        this(context, null);
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        // Both constructors create paint and path here, which setDirection, setColor and onDraw
        // use.
        super(context, attrs);
        //创建画笔
        paint = new Paint();
        //设置样式
        paint.setStyle(Paint.Style.STROKE);
        //设置颜色
        paint.setColor(getResources().getColor(R.color.life_payment_color5));
        //创建路径
        path = new Path();
        path.moveTo(0, 0);
        // The length comes from the screen width, not the view's own measured width, so it does
        // not depend on layout having run.
        path.lineTo(ScreenUtils.getScreenWidth(getContext()),0);
        //设置样式
        pathEffect = new DashPathEffect(new float[]{8,4},1);
        paint.setPathEffect(pathEffect);
    }

    /**
     *
     * @param direction   方向  0:横向 1:纵向
     */
    public void setDirection(int direction){
        // Direction 0 rebuilds the horizontal screen-width path, and 1 builds a vertical path 800
        // pixels down from the top-left corner. Any other value leaves the current path unchanged.
        if(direction==0){
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(ScreenUtils.getScreenWidth(getContext()),0);
        }else if(1==direction){
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(0, 800);
        }
    }

    public void setColor(int color){
        // This replaces the resource color set in the constructor; the dash effect stays on the
        // same paint.
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制路径
        canvas.drawPath(path, paint);
    }
}
