/*
 * Draws a circular progress indicator: a full background circle in one colour, then a foreground
 * arc whose sweep is value's share of max. Colours, border width and mode are read from XML
 * attributes in the constructor; mode 2 draws filled pie wedges and any other mode draws stroked
 * rings. Set max before value, because setValue clamps against the current max and then requests a
 * redraw.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mirero.galvalio.arseekmonsters.R;

/**
 * 圆环型ProgressBar
 */
public class ARSMAnnularProgressBar extends View {
    private Paint paint;

    private int backColor;
    private int frontColor;
    /**
     * 蛋蛋圆形边框
     */
    private float borderWidth;
    private float halfBorderWidth;
    // 开始位置（-90为12点钟位置，0为3点钟位置）
    private int startPos = -90;

    private int max;
    private int value;

    private int mode;
    private boolean filled;
    private Style paintStyle;

    public ARSMAnnularProgressBar(Context context) {
        this(context, null);
    }

    // 解析自定义属性
    public ARSMAnnularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnnularProgressBar);
        // 背景色
        backColor = typedArray.getColor(R.styleable.AnnularProgressBar_arsmBackColor, Color.WHITE);
        // 前景色
        frontColor = typedArray.getColor(R.styleable.AnnularProgressBar_arsmFrontColor, Color.GRAY);
        // 蛋蛋边框宽度
        borderWidth = typedArray.getDimension(R.styleable.AnnularProgressBar_arsmBorderWidth, getResources()
                .getDimensionPixelSize(R.dimen.arsm_5dp));
        // 边框宽度的一半
        halfBorderWidth = borderWidth * 0.5f;
        // 模式
        mode = typedArray.getInteger(R.styleable.AnnularProgressBar_arsmMode, 1);
        filled = mode == 2;
        paintStyle = filled ? Style.FILL_AND_STROKE : Style.STROKE;
        typedArray.recycle();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getValue() {
        return value;
    }

    public synchronized void setValue(int value) {
        // Clamped to the range 0..max, so with max 100 an input of 150 is stored as 100. While max
        // is still 0, every value becomes 0 and no arc is drawn.
        this.value = Math.min(max, Math.max(0, value));
        postInvalidate();
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre and radius come from the width alone. The radius is pulled in by half the stroke
        // so the stroke's outer edge meets the edge of the view: a width of 100 and a border of 10
        // give centre 50 and radius 45.
        int center = (int)(getWidth() * 0.5f);
        int radius = (int)(center - halfBorderWidth);
        paint.setColor(backColor);
        paint.setStyle(paintStyle);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true); // 设置画笔为抗锯齿
        canvas.drawCircle(center, center, radius, paint); // 画出圆圈

        // The share is truncated to a whole percent before it becomes an angle. With max 200 and
        // value 50 the percent is 25, giving a 90-degree arc from the 12 o'clock start. With max
        // 300 and value 1 the percent is 0, giving a zero sweep.
        int percent = (int)(value * 100.0f / max); // 百分比与角度相关:360/x% = 100/value

        // 画扇形
        if (value > 0) {
            paint.setStrokeWidth(borderWidth);
            paint.setColor(frontColor);
            RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius); // 用于定义的圆弧的形状和大小的界限
            paint.setStyle(paintStyle);
            // useCenter follows filled, so in mode 2 the arc closes to the centre as a pie slice.
            canvas.drawArc(oval, startPos, (int)(percent * 360 / 100.0f), filled, paint); // 根据进度画圆弧
        }
    }
}
