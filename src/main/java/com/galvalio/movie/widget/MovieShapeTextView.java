package com.galvalio.movie.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A label whose background is a rounded shape: a solid fill and, when allLine is set, a border
 * around all four sides. The setters only store values; applyShape (or applyStyle, refresh) builds
 * the background from them.
 */
public class MovieShapeTextView extends TextView {

    private int solidColor = Color.TRANSPARENT;
    private int borderColor = Color.TRANSPARENT;
    private int borderWidth;
    private boolean allLine;
    private float cornerRadius;

    public MovieShapeTextView(Context context) {
        super(context);
        init();
    }

    public MovieShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovieShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 2dp corners by default
        cornerRadius = 2 * getResources().getDisplayMetrics().density;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setAllLine(boolean allLine) {
        this.allLine = allLine;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /** Builds the background from the stored colours and border. */
    public void applyShape() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(solidColor);
        if (allLine && borderWidth > 0) {
            drawable.setStroke(borderWidth, borderColor);
        }
        setBackgroundDrawable(drawable);
    }

    public void applyStyle() {
        applyShape();
    }

    public void refresh() {
        applyShape();
    }
}
