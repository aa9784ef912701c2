package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Head of the location list: the "no location" entry, checked while no address is chosen, and
 * the row of the address chosen before, shown only when there is one.
 */
public class LocationHeadView extends LinearLayout {

    private LinearLayout noAddressViewContainer;
    private TextView noAddressChecked;
    private LinearLayout userAddressViewContainer;
    private TextView userAddressView;

    public LocationHeadView(Context context) {
        super(context);
        init();
    }

    public LocationHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static LocationHeadView inflate(Context context) {
        LocationHeadView view = new LocationHeadView(context);
        // Added as a ListView header, so it takes list layout params.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }

    private TextView newText(String color) {
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(Color.parseColor(color));
        text.setSingleLine(true);
        return text;
    }

    private void init() {
        setOrientation(VERTICAL);

        noAddressViewContainer = newRow();
        TextView noAddressText = newText("#333333");
        noAddressText.setText("不显示位置");
        noAddressViewContainer.addView(noAddressText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        noAddressChecked = newText("#fd6154");
        noAddressChecked.setText("✓");
        noAddressViewContainer.addView(noAddressChecked);
        addView(noAddressViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        userAddressViewContainer = newRow();
        userAddressView = newText("#fd6154");
        userAddressViewContainer.addView(userAddressView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        userAddressViewContainer.setVisibility(GONE);
        addView(userAddressViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getNoAddressViewContainer() {
        return noAddressViewContainer;
    }

    public View getNoAddressChecked() {
        return noAddressChecked;
    }

    public View getUserAddressViewContainer() {
        return userAddressViewContainer;
    }

    public TextView getUserAddressView() {
        return userAddressView;
    }
}
