package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Flash-sale item at the head of the popular-buy list: the goods row of FindGoodsItemView with the
 * remaining stock count under it.
 */
public class GouwuPopularBuyHeaderItemView extends FindGoodsItemView {

    private TextView storageNumTv;

    public GouwuPopularBuyHeaderItemView(Context context) {
        super(context);
        addStorageNum(context);
    }

    public GouwuPopularBuyHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addStorageNum(context);
    }

    public static GouwuPopularBuyHeaderItemView inflate(ViewGroup parent) {
        GouwuPopularBuyHeaderItemView view = new GouwuPopularBuyHeaderItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void addStorageNum(Context context) {
        storageNumTv = new TextView(context);
        storageNumTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        storageNumTv.setTextColor(Color.parseColor("#999999"));
        storageNumTv.setVisibility(GONE);
        // The info column holds the state row with the tip; the count goes below it.
        ViewGroup info = (ViewGroup) getTip().getParent().getParent();
        info.addView(storageNumTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** The state button's text and background colour. */
    public void setButtonTextAndColor(String text, int color) {
        setFlashBuyButton(text, color);
    }

    /** The remaining stock count; null or empty hides it. */
    public void setFlashBuyStorageNumTv(String num) {
        storageNumTv.setText(num);
        storageNumTv.setVisibility(TextUtils.isEmpty(num) ? GONE : VISIBLE);
    }

    public TextView getFlashBuyStorageNumTv() {
        return storageNumTv;
    }
}
