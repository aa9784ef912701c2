package com.galvalio.o2o.business.member.view.roundview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout with a pill-shaped background: its background colour is drawn with corners of half its
 * height.
 */
public class RoundFrameLayout extends FrameLayout {

    private boolean hasColor;
    private int backgroundColor;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            hasColor = true;
            backgroundColor = ((ColorDrawable) background).getColor();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        hasColor = true;
        backgroundColor = color;
        applyRoundBackground();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyRoundBackground();
    }

    private void applyRoundBackground() {
        if (!hasColor) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(getHeight() / 2f);
        setBackgroundDrawable(drawable);
    }
}
