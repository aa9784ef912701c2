package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One row of the popular-buy list: the goods row of FindGoodsItemView with a discount label next
 * to the prices and, while on sale, a stock bar with its percentage.
 */
public class PopularBuyLvItemView extends FindGoodsItemView {

    private TextView label;
    private LinearLayout storageLayout;
    private ProgressBar storageProgress;
    private TextView storageNumTv;

    public PopularBuyLvItemView(Context context) {
        super(context);
        addExtraViews(context);
    }

    public PopularBuyLvItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addExtraViews(context);
    }

    public static PopularBuyLvItemView inflate(ViewGroup parent) {
        PopularBuyLvItemView view = new PopularBuyLvItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void addExtraViews(Context context) {
        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setTextColor(Color.parseColor("#fd6154"));
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.leftMargin = dp(5);
        // The label sits in the price row, after the old price.
        ((ViewGroup) getFlashBuyOldPriceTv().getParent()).addView(label, labelParams);

        storageLayout = new LinearLayout(context);
        storageLayout.setOrientation(LinearLayout.HORIZONTAL);
        storageLayout.setGravity(Gravity.CENTER_VERTICAL);
        storageProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        storageLayout.addView(storageProgress, new LinearLayout.LayoutParams(0, dp(6), 1f));
        storageNumTv = new TextView(context);
        storageNumTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        storageNumTv.setTextColor(Color.parseColor("#fd6154"));
        storageNumTv.setPadding(dp(5), 0, 0, 0);
        storageLayout.addView(storageNumTv);
        storageLayout.setVisibility(GONE);
        // The state row holds the tip and the button; the stock bar takes the tip's place.
        LinearLayout stateRow = (LinearLayout) getTip().getParent();
        stateRow.addView(storageLayout, 1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    public TextView getLabel() {
        return label;
    }

    public void showStorageLayout() {
        storageLayout.setVisibility(VISIBLE);
    }

    public void hideStorageLayout() {
        storageLayout.setVisibility(GONE);
    }

    /** The state button's text and background colour. */
    public void setBuyButton(String text, int color) {
        setFlashBuyButton(text, color);
    }

    public void setFlashBuyStorageAll(int max) {
        storageProgress.setMax(max);
    }

    public void setFlashBuyStorageProgress(int progress) {
        storageProgress.setProgress(progress);
    }

    public void setFlashBuyStorageNumTv(String num) {
        storageNumTv.setText(num);
    }
}
