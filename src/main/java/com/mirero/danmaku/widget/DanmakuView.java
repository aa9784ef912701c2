package com.mirero.danmaku.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Danmaku: each message flies once across the view from right to left, on the next of a few
 * lines, and is taken off when it has passed.
 */
public class DanmakuView extends FrameLayout {

    private static final int LINES = 4;
    private static final long DURATION = 6000L;

    private int nextLine;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDanmaku(String text) {
        final TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setSingleLine(true);
        item.setShadowLayer(2f, 1f, 1f, 0x80000000);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = nextLine * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                getResources().getDisplayMetrics());
        nextLine = (nextLine + 1) % LINES;
        addView(item, params);

        // Flies from the right edge until it is out on the left, then is taken off.
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        item.setTranslationX(getWidth());
        item.animate().translationX(-item.getMeasuredWidth()).setDuration(DURATION)
                .setInterpolator(new LinearInterpolator()).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(item);
            }
        });
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void clear() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
    }
}


