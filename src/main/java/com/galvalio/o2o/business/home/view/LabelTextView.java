package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A small tag: its text drawn in the label color inside a thin rounded frame of the same color.
 */
public class LabelTextView extends TextView {

    private final GradientDrawable frame = new GradientDrawable();

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frame.setColor(0);
        frame.setCornerRadius(dp(2));
        setBackgroundDrawable(frame);
        setSingleLine(true);
        int h = (int) dp(3);
        setPadding(h, 0, h, 0);
        setLabelColor(getCurrentTextColor());
    }

    /**
     * Sets the color of the text and of the frame.
     */
    public void setLabelColor(int color) {
        setTextColor(color);
        frame.setStroke(Math.max(1, (int) dp(0.5f)), color);
        invalidate();
    }

    /**
     * Same with the color given as a hex string such as "#fd6d63".
     */
    public void setLabelColor(String color) {
        setLabelColor(android.graphics.Color.parseColor(color));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
