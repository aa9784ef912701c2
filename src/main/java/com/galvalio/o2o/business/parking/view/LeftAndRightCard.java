package com.galvalio.o2o.business.parking.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a parking detail card: a label on the left and its value on the right.
 */
public class LeftAndRightCard extends LinearLayout {

    private TextView tvLeft;
    private TextView tvRight;

    public LeftAndRightCard(Context context) {
        super(context);
        init(context);
    }

    public LeftAndRightCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        tvLeft = new TextView(context);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvLeft.setTextColor(Color.parseColor("#999999"));
        addView(tvLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        addView(tvRight, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTvLeft(CharSequence text) {
        tvLeft.setText(text);
    }

    public void setTvRight(CharSequence text) {
        tvRight.setText(text);
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }
}
