package com.galvalio.brand.food.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab of a flash-buy topic strip: start time on top, then date and status lines. All three
 * lines share one colour, grey until setViewColor changes it.
 */
public class FlashBuyTabView extends LinearLayout {

    private static final int DEFAULT_COLOR = Color.parseColor("#999999");

    private TextView timeView;
    private TextView dateView;
    private TextView statusView;

    public FlashBuyTabView(Context context) {
        this(context, null);
    }

    public FlashBuyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        timeView = createLine(context, 16);
        dateView = createLine(context, 11);
        statusView = createLine(context, 11);
        addView(timeView);
        addView(dateView);
        addView(statusView);
        setViewColor(DEFAULT_COLOR);
    }

    private TextView createLine(Context context, int textSizeSp) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return textView;
    }

    public void setViewColor(int color) {
        timeView.setTextColor(color);
        dateView.setTextColor(color);
        statusView.setTextColor(color);
    }

    public TextView getTimeView() {
        return timeView;
    }

    public TextView getDateView() {
        return dateView;
    }

    public TextView getStatusView() {
        return statusView;
    }
}
