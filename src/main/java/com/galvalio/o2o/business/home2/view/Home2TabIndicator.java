package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tab titles. The first title starts selected; a tap selects its title and reports the
 * title's position and text to the item click listener.
 */
public class Home2TabIndicator extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;

    /** A tap on a title; parent is the indicator. */
    public interface OnItemClickListener {
        void onItemClick(View parent, int position, String tabStr);
    }

    private OnItemClickListener onItemClickListener;

    public Home2TabIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public Home2TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Replaces the titles; the first one is selected. */
    public void setTitles(List<String> titles) {
        removeAllViews();
        if (titles == null) {
            return;
        }
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            TextView titleView = new TextView(getContext());
            titleView.setText(titles.get(i));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(padding, 0, padding, 0);
            titleView.setOnClickListener(new Home2TabIndicator$1(this, i, titles.get(i)));
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        select(0);
    }

    /** Called by the title listeners. */
    void onTitleClick(int position, String title) {
        select(position);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, position, title);
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView titleView = (TextView) child;
                boolean selected = i == position;
                titleView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
                titleView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }
}
