/*
 * Draws four short cyan L-shaped marks at the corners of the view, like a camera viewfinder.
 * onDraw builds a rectangle matching the view's own size and passes it to drawCorners. drawCorners
 * paints each corner as two filled rectangles, one vertical and one horizontal, so every corner
 * stays inside the view bounds.
 */
package com.galvalio.o2o.business.laboratory.takepicsearch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.mirero.base.utils.ScreenUtils;

/**
 * @Description: 相机四角框
 */
public class PreviewBox extends View {

    public PreviewBox(Context context) {
        super(context);
    }

    public PreviewBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PreviewBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect starts at 0,0 because the canvas uses the view's local coordinates, so right
        // minus left is the width and bottom minus top is the height.
        drawCorners(canvas, new Rect(0,0,getRight()-getLeft(),getBottom()-getTop()));
    }

    private void drawCorners(Canvas canvas, Rect mBoxRect) {
        // 设置画笔
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#45DDDD"));
        paint.setStyle(Paint.Style.FILL);

        // 四个角的宽度和高度
        int cornerLineWeight = ScreenUtils.dip2px(2.0F, getContext());
        // Both sizes come from ScreenUtils.dip2px on each draw. For example, if they come out as 6
        // and 36 px on a 300-px-wide view, the top-right vertical bar covers x 294..300 and y
        // 0..36.
        int cornerLineLength = ScreenUtils.dip2px(12.0F, getContext());

        // 画左上角
        canvas.drawRect(mBoxRect.left, mBoxRect.top, mBoxRect.left + cornerLineWeight, mBoxRect.top + cornerLineLength, paint);  // 左侧垂直
        // Both bars share the corner pixel, so the overlap is painted twice with the same colour
        // and looks like one L shape.
        canvas.drawRect(mBoxRect.left, mBoxRect.top, mBoxRect.left + cornerLineLength, mBoxRect.top + cornerLineWeight, paint);  // 顶部水平

        // 画右上角
        canvas.drawRect(mBoxRect.right - cornerLineWeight, mBoxRect.top, mBoxRect.right, mBoxRect.top + cornerLineLength, paint);  // 右侧垂直
        canvas.drawRect(mBoxRect.right - cornerLineLength, mBoxRect.top, mBoxRect.right, mBoxRect.top + cornerLineWeight, paint);  // 顶部水平

        // 画左下角
        canvas.drawRect(mBoxRect.left, mBoxRect.bottom - cornerLineLength, mBoxRect.left + cornerLineWeight, mBoxRect.bottom, paint);  // 左侧垂直
        canvas.drawRect(mBoxRect.left, mBoxRect.bottom - cornerLineWeight, mBoxRect.left + cornerLineLength, mBoxRect.bottom, paint);  // 底部水平

        // 画右下角
        canvas.drawRect(mBoxRect.right - cornerLineWeight, mBoxRect.bottom - cornerLineLength, mBoxRect.right, mBoxRect.bottom, paint);  // 右侧垂直
        canvas.drawRect(mBoxRect.right - cornerLineLength, mBoxRect.bottom - cornerLineWeight, mBoxRect.right, mBoxRect.bottom, paint);  // 底部水平
    }
}
