package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Outlined text view that draws its text twice: a hidden inner TextView with a stroke paint is
 * measured, laid out and drawn first, then the normal fill is drawn over it. The outline copy gets
 * the text in onMeasure and its bounds from the overridden layout methods, so both passes line up.
 */
public class StrokeTextView extends AppCompatTextView {

    private TextView strokeView = null;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The outline copy gets the same attributes and default style, so its text size and font
        // match this view's.
        strokeView = new TextView(context, attrs, defStyle);
        initStroke();
    }

    public void initStroke() {
        TextPaint strokePaint = strokeView.getPaint();
        // Defaults are a stroke width of 2 pixels and a black outline; the gravity is copied so
        // both texts line up.
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(Color.BLACK);
        strokeView.setGravity(getGravity());
    }

    public void setStrokeColor(int color) {
        // Only the outline color changes; the fill keeps this view's own text color.
        strokeView.setTextColor(color);
        invalidate();
    }

    public void setBold() {
        // Both views get the bold face, or the outline glyphs would not line up with the fill.
        strokeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokeView.getPaint().setStrokeWidth(width);
        invalidate();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The same params are mirrored onto the copy so both views get matching sizes.
        strokeView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence sequence = strokeView.getText();
        // The text is copied only when it differs, so repeated measures do not reset it;
        // postInvalidate redraws with the new outline.
        if (sequence == null || !sequence.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both views get the same measure specs, so the outline copy ends up the same size.
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn first, so the fill covers its inner half and only the outer edge
        // shows as an outline.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }
}
