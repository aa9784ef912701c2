// Stand-in for the PullToRefresh library (not served by any registry): the loading view shown
// above or below the refreshable view, built in code (icon or progress spinner plus two labels).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class AbsPullToRefreshAnimationLayout extends FrameLayout {

    private final ImageView mImage;
    private final ProgressBar mProgress;
    private final TextView mHeaderText;
    private final TextView mSubHeaderText;

    private CharSequence mPullLabel;
    private CharSequence mRefreshingLabel;
    private CharSequence mReleaseLabel;

    public AbsPullToRefreshAnimationLayout(Context context, PullToRefreshBase.Mode mode) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int iconSize = Math.round(24 * density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);

        FrameLayout iconBox = new FrameLayout(context);
        mImage = new ImageView(context);
        mImage.setVisibility(View.GONE);
        iconBox.addView(mImage, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(View.GONE);
        iconBox.addView(mProgress, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = Math.round(8 * density);
        row.addView(iconBox, iconParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mHeaderText = new TextView(context);
        mHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHeaderText.setTextColor(0xff999999);
        texts.addView(mHeaderText);
        mSubHeaderText = new TextView(context);
        mSubHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mSubHeaderText.setTextColor(0xff999999);
        mSubHeaderText.setVisibility(View.GONE);
        texts.addView(mSubHeaderText);
        row.addView(texts);

        addView(row, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        if (mode == PullToRefreshBase.Mode.PULL_UP_TO_REFRESH) {
            mPullLabel = "上拉加载更多";
        } else {
            mPullLabel = "下拉刷新";
        }
        mReleaseLabel = "松开刷新";
        mRefreshingLabel = "正在加载...";
        reset();
    }

    public void reset() {
        mHeaderText.setText(mPullLabel);
        mProgress.setVisibility(View.GONE);
        mImage.setVisibility(mImage.getDrawable() != null ? View.VISIBLE : View.GONE);
    }

    public void pullToRefresh() {
        mHeaderText.setText(mPullLabel);
    }

    public void releaseToRefresh() {
        mHeaderText.setText(mReleaseLabel);
    }

    public void refreshing() {
        mHeaderText.setText(mRefreshingLabel);
        mImage.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
        if (mProgress.getVisibility() != View.VISIBLE) {
            mHeaderText.setText(pullLabel);
        }
    }

    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
        if (mProgress.getVisibility() == View.VISIBLE) {
            mHeaderText.setText(refreshingLabel);
        }
    }

    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    public void setSubHeaderText(CharSequence label) {
        mSubHeaderText.setText(label);
        mSubHeaderText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    public void setLoadingDrawable(Drawable drawable) {
        mImage.setImageDrawable(drawable);
        if (mProgress.getVisibility() != View.VISIBLE) {
            mImage.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        }
    }
}
