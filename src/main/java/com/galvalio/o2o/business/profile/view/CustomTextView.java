/*
 * Draws a rounded progress bar with a text label on top. The bar is a full-width background pill,
 * with a foreground pill whose width is current divided by max. setDefault runs from every
 * constructor and gives a white 12dp label, the resource colors, current 0 and max 1. The setters
 * only store values and do not call invalidate, so new values appear on the next draw the caller
 * triggers.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;

/**
 * @desc 自定义TextView用于实现个人主页成长值样式
 */
public class CustomTextView extends View{
    /**
     * These rects are reused on every onDraw call instead of being allocated each time.
     */
    private RectF bgRect = new RectF();
    private RectF progressRect = new RectF();
    private Paint paint;
    private Rect textBounds = new Rect();
    private int bgColor;
    private int progressColor;
    private int labelColor;
    private float labelSize;
    private int current;
    private int max;
    private int memberGrade;

    public CustomTextView(Context context) {
        super(context);
        setDefault();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefault();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDefault();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setAntiAlias(true);
        // draw round background
        paint.setColor(bgColor);
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        bgRect.left = 0;
        bgRect.top = 0;
        bgRect.right = getWidth();
        bgRect.bottom = getHeight();
        // The corner radius is 60% of the view height, truncated to int. For example, a height of
        // 20 px gives a radius of 12.
        canvas.drawRoundRect(bgRect, (int) (getHeight() * 0.6f), (int) (getHeight() * 0.6f), paint);

        // draw round progress
        paint.setColor(progressColor);
        progressRect.left = 0;
        progressRect.top = 0;
        // The foreground width is the view width scaled by current/max. For example, a width of
        // 300, current 150 and max 600 give a right edge of 75 px.
        progressRect.right = getWidth() * current * 1.0f / max;
        progressRect.bottom = getHeight();
        canvas.drawRoundRect(progressRect, (int) (getHeight() * 0.6f), (int) (getHeight() * 0.6f), paint);

        // draw text
        paint.setColor(labelColor);
        paint.setTextSize(labelSize);
        String text;
        // memberGrade is an index into member_grade_level_list. When the entry at that index
        // equals "V8", only the current value is shown; otherwise the text is current/max, for
        // example "150/600".
        if (getResources().getStringArray(R.array.member_grade_level_list)[memberGrade].equals("V8")) {
            text = current + "";
        }
        else {
            text = current + "/" + max;
        }
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Text starts 20 px from the left edge. The baseline sits at half the height minus the
        // text bounds' centerY, which centers the glyphs vertically. For example, a height of 40
        // with bounds from -12 to 0 gives centerY -6 and a baseline of 26.
        canvas.drawText(text, 20, getHeight() / 2 - textBounds.centerY(), paint);
    }

    private void setDefault() {
        paint = new Paint();
        labelColor = Color.WHITE;
        bgColor = getResources().getColor(R.color.color_profile_member_growth_background);
        progressColor = getResources().getColor(R.color.color_profile_member_growth_foreground);
        // Multiplying by density turns 12dp into pixels, for example 36 px at density 3.
        labelSize = 12 * getResources().getDisplayMetrics().density;
        current = 0;
        // max starts at 1, so the progress division has a non-zero divisor before setMax is
        // called.
        max = 1;
    }

    /**
     * @desc 设置会员等级
     * @param memberGrade 会员等级
     */
    public void setMemberGrade(int memberGrade) {
        this.memberGrade = memberGrade;
    }
    
    /**
     * @desc 设置当前成长值
     * @param current 当前成长值
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * @desc 设置下一等级所需成长值
     * @param max 下一等级所需成长值
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * @desc 设置文本颜色
     * @param color 文本颜色
     */
    public void setLabelColor(int color) {
        this.labelColor = color;
    }

    /**
     * @desc 设置背景颜色
     * @param color 背景颜色
     */
    public void setBgColor(int color) {
        this.bgColor = color;
    }

    /**
     * @desc 设置进度条颜色
     * @param color 进度条颜色
     */
    public void setProgressColor(int color) {
        this.progressColor = color;
    }

    /**
     * @desc 设置文本大小
     * @param size 文本大小
     */
    public void setLabelSize(float size) {
        this.labelSize = size;
    }
}
