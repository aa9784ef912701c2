/*
 * Overlay layout that draws detection boxes on top of its children. Callers hand it a list of
 * boxes from any thread, and it copies them under a lock and asks for a redraw. onDraw then walks
 * the copy and draws each box as a thin frame with thicker corner marks and an optional label
 * centred under it. The list object is the lock that setRects, clearRects and onDraw share.
 */
package com.galvalio.o2o.business.laboratory.distinguish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishShowModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.galvalio.laboratory.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个类是用来绘制图像中的检测到的区域的
 */

public class DrawRectLayout extends RelativeLayout {

    /**
     * Made once in each constructor and never replaced, so it can serve as the lock; callers'
     * lists are copied into it, never kept.
     */
    private List<DistinguishShowModel> rects;

    /**
     * Set at the start of each onDraw so that drawShowModel can draw without a canvas parameter.
     */
    private Canvas canvas;

    public DrawRectLayout(Context context) {
        super(context);
        rects = new ArrayList<>();
        // A layout skips onDraw by default, and clearing that flag is what makes the boxes appear;
        // the other two constructors do the same.
        setWillNotDraw(false);
    }

    public DrawRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rects = new ArrayList<>();
        setWillNotDraw(false);
    }

    public DrawRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rects = new ArrayList<>();
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas =  canvas;
        synchronized (rects) {
            if (CollectionUtils.isEmpty(rects)) {
                return;
            }
            for (DistinguishShowModel model : rects) {
                drawShowModel(model);
            }
        }
    }

    /**
     * Copies the caller's list, so later changes to it don't affect drawing, and postInvalidate
     * allows calls from a non-UI thread. A null list makes addAll throw.
     */
    public void setRects(List<DistinguishShowModel> rects) {
        synchronized (this.rects) {
            this.rects.clear();
            this.rects.addAll(rects);
        }
        postInvalidate();
    }

    /**
     * 清空rects
     */
    public void clearRects(){
        synchronized (rects) {
            rects.clear();
        }
        postInvalidate();
    }

    /**
     * 绘制区域框和text
     */
    private void drawShowModel(DistinguishShowModel model) {

        float width = model.right - model.left;
        float height = model.bottom - model.top;

        // Corner arms start at a sixth of each side: a 300x120 box gives 50 across and 20 down
        // before the caps further below.
        float cornerLengthX = width / 6.0f;
        float cornerLengthY = height / 6.0f;

        // Scales with the shorter side and is kept within 1.5 to 4 px; for the 300x120 box, 120/99
        // is about 1.21, which is raised to 1.5.
        float stroke = Math.min(width, height) / 99.0f;
        stroke = clamp(stroke, 4.0f, 1.5f);
        // Follows the width and is kept within 28 to 56; a width of 300 gives about 65.2, which is
        // cut to 56.
        float textSize = width / 4.6f;
        textSize = clamp(textSize, 56.0f, 28.0f);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int color = ContextCompat.getColor(AppContextHolder.getContext(), R.color.distinguish_rect_color);
        paint.setColor(color);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRect(model.left, model.top, model.right, model.bottom, paint);
        // Corner lines are 2.2 times the frame stroke. The box is pulled in by half the extra
        // width (a 1.5 frame gives a 3.3 corner and an offset of 0.9), so the outer edge of each
        // thick line sits on the frame's outer edge.
        float cornerStroke = 2.2f * stroke;
        paint.setStrokeWidth(cornerStroke);
        paint.setStyle(Paint.Style.FILL);
        float offset = (cornerStroke - stroke) / 2.0f;
        float left = model.left + offset;
        float top = model.top + offset;
        float right = model.right - offset;
        float bottom = model.bottom - offset;

        float maxcornerLengthY = 50.0f; //四个角的竖线的最大长度
        // Vertical arms are capped at 50; the 120-high box keeps 20. Each one starts offset
        // outside the pulled-in edge, which is the frame line itself, so it meets its horizontal
        // arm at the corner.
        cornerLengthY = Math.min(maxcornerLengthY, cornerLengthY);

        //在框的四个角绘制粗线
        //左上
        canvas.drawLine(left, top - offset, left, top + cornerLengthY, paint);
        //左下
        canvas.drawLine(left, bottom + offset, left, bottom - cornerLengthY, paint);
        //右上
        canvas.drawLine(right, top - offset, right, top + cornerLengthY, paint);
        //右下
        canvas.drawLine(right, bottom + offset, right, bottom - cornerLengthY, paint);

        float maxcornerLengthX = cornerLengthY; //横线长度不超过竖线长度
        // Horizontal arms never run longer than the vertical ones, so for the 300x120 box min(20,
        // 50) gives 20 and both arms match.
        cornerLengthX = Math.min(maxcornerLengthX, cornerLengthX);

        //左上
        canvas.drawLine(left - offset, top, left + cornerLengthX, top, paint);
        //左下
        canvas.drawLine(left - offset, bottom, left + cornerLengthX, bottom, paint);
        //右上
        canvas.drawLine(right + offset, top, right - cornerLengthX, top, paint);
        //右下
        canvas.drawLine(right + offset, bottom, right - cornerLengthX, bottom, paint);

        if (!TextUtils.isEmpty(model.name)) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(color);
            textPaint.setTextSize(textSize);
            float nameWidth = textPaint.measureText(model.name);
            // Centres the label across the box. drawText's y is the baseline, so the label
            // normally sits one text size below the box.
            float textLeft = (model.right + model.left - nameWidth) / 2.0f;
            float textTop = model.bottom + textSize;
            // When that baseline would pass the view's bottom, the label moves inside the box,
            // half a text size above its bottom edge.
            if (textTop > getHeight()) {
                textTop = model.bottom - textSize / 2.0f;
            }
            canvas.drawText(model.name, textLeft, textTop, textPaint);
        }
    }

    /**
     * 将数值限制在min和max之间
     */
    private float clamp(float value, float max, float min) {
        // The arguments come in the order value, max, min; when min is above max, min is returned.
        return Math.max(Math.min(max, value), min);
    }
}
