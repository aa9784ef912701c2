/*
 * Caps this ScrollView's height at two fifths of the screen height, while still letting it shrink
 * to fit smaller content.
 */
package com.galvalio.o2o.business.coin.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

/**
 * 高度不超过屏幕2/5的滚动view
 *
 * 
 */

public class FitScrollView extends ScrollView {
    public FitScrollView(Context context) {
        super(context);
    }

    public FitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FitScrollView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {

            // This works only when the view's Context is an Activity. Any other Context throws a
            // ClassCastException, which is caught, and the parent's height spec is then used
            // unchanged.
            Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            // The parent's height spec is replaced outright rather than combined with the cap; on
            // a 1920-pixel-tall display, 2 * 1920 / 5 gives AT_MOST 768 pixels.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(2 * displayMetrics.heightPixels / 5, View.MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
