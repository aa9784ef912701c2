package com.galvalio.pay.sub.buscard.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.mvc.ViewProvider;

/**
 * One row of the SIM card binding history: the card's name over its number and bind time.
 * Built in code, as a vertical row with 16dp horizontal and 12dp vertical padding.
 */
public class SimCardHistoryItemView extends LinearLayout implements ViewProvider {

    private final TextView nameView;
    private final TextView detailView;

    public static SimCardHistoryItemView create(Context context) {
        return new SimCardHistoryItemView(context);
    }

    public SimCardHistoryItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int horizontal = dp(16);
        int vertical = dp(12);
        setPadding(horizontal, vertical, horizontal, vertical);

        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        nameView.setTextColor(Color.parseColor("#333333"));
        addView(nameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        detailView = new TextView(context);
        detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        detailView.setTextColor(Color.parseColor("#999999"));
        addView(detailView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getDetailView() {
        return detailView;
    }

    @Override
    public View getView() {
        return this;
    }
}
