package com.galvalio.o2o.business.laboratory.voiceaide.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title row of a message card: the title on the left and a "look more" link (or a plain label)
 * on the right.
 */
public class TabTitleView extends LinearLayout {

    private TextView tabTitle;
    private TextView tabLookMore;

    public TabTitleView(Context context) {
        this(context, null);
    }

    public TabTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        setPadding(padding, dp(10), padding, dp(10));

        tabTitle = new TextView(context);
        tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tabTitle.setTextColor(Color.parseColor("#333333"));
        tabTitle.setSingleLine(true);
        tabTitle.setEllipsize(TextUtils.TruncateAt.END);
        addView(tabTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        tabLookMore = new TextView(context);
        tabLookMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tabLookMore.setTextColor(Color.parseColor("#999999"));
        tabLookMore.setSingleLine(true);
        addView(tabLookMore, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The title and the text of the "look more" link; an empty link text hides the link.
     */
    public void setTitles(String title, String lookMore) {
        tabTitle.setText(title);
        tabLookMore.setText(lookMore);
        tabLookMore.setVisibility(TextUtils.isEmpty(lookMore) ? GONE : VISIBLE);
    }

    public void setTitle(String title, String lookMore) {
        setTitles(title, lookMore);
    }

    /**
     * The title and a label on the right that is not a link.
     */
    public void setTitleAndLabel(String title, String label) {
        setTitles(title, label);
        tabLookMore.setClickable(false);
    }

    public TextView getTabTitle() {
        return tabTitle;
    }

    public TextView getTabLookMore() {
        return tabLookMore;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
