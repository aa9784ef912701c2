/*
 * A coupon card for the plaza detail page, built from the coupon item layout, whose child views
 * are cached once inflation finishes and exposed through getters for the caller to fill. setLabels
 * fills the bottom row with tag labels. It reuses child views already in that row, creates new
 * ones only when it runs out, and hides any label that would leave too little horizontal room. The
 * width budget comes from availableWidth, set in bindViews. It also depends on the measured widths
 * of the distance and used-count texts, so those should have been measured before labels are set.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class CouponItemView extends FrameLayout implements ViewProvider {

    private GalvalioImageView couponImg;

    private TextView couponName;

    private TextView couponTip;

    private TextView couponPrice;

    private TextView couponOldPrice;

    private TextView couponButton;

    private TextView couponNumUsed;

    private TextView couponDistance;

    private LinearLayout bottomLayout;

    public CouponItemView(Context context) {
        super(context);
    }

    public CouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static CouponItemView inflate(ViewGroup parent) {
        return (CouponItemView) ViewInflater.inflate(parent, R.layout.plaza_detail_coupon_item);
    }

    /**
     * Views built in code never reach this callback, so their fields stay null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        couponNumUsed = (TextView) findViewById(R.id.tv_coupon_amount_used);
        couponButton = (TextView) findViewById(R.id.buy_coupon_button);
        couponImg = (GalvalioImageView) findViewById(R.id.iv_coupon_pic);
        couponDistance = (TextView) findViewById(R.id.tv_coupon_distance);
        couponPrice = (TextView) findViewById(R.id.tv_coupon_price);
        couponOldPrice = (TextView) findViewById(R.id.tv_coupon_old_price);
        couponTip = (TextView) findViewById(R.id.tv_coupon_tip);
        couponName = (TextView) findViewById(R.id.tv_coupon_name);
        bottomLayout = (LinearLayout) findViewById(R.id.coupon_bottom_layout);
        // Computed once from the screen width minus 50dp. For example, a 1080px screen at density
        // 3 gives 1080 - 150 = 930px.
        availableWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(50, getContext());
    }

    /**
     * Read only by setLabels as the starting width budget for the bottom row.
     */
    private int availableWidth;//用来控制布局距离的

    /**
     * 设置标签
     */
    public void setLabels(List<String> list) {
        // An empty list hides the whole bottom row. A list holding only empty strings keeps the
        // row visible but hides every child through the trailing loop.
        if (!CollectionUtils.isEmpty(list)) {
            bottomLayout.setVisibility(View.VISIBLE);
            // getMeasuredWidth is 0 for a view not yet measured, so unmeasured distance or
            // used-count texts leave more room for labels.
            int remainWidth = availableWidth - couponDistance.getMeasuredWidth() - couponNumUsed.getMeasuredWidth();
            int labelMargin = ScreenUtils.dpToPx(10, getContext());
            int startIndex = 0;
            int len = list.size();
            for (int i = 0; i < len; i++) {
                String label = list.get(i);
                // Empty labels are skipped without consuming a child slot, so startIndex counts
                // only labels actually shown.
                if (TextUtils.isEmpty(label)) {
                    continue;
                }
                // Existing children are reused by position so repeated binding, as when rows are
                // recycled, does not keep adding views. The cast assumes every child of
                // bottomLayout is a LabelTextView.
                View labelView = bottomLayout.getChildAt(startIndex);
                if (labelView != null) {
                    labelView.setVisibility(VISIBLE);
                    ((LabelTextView) labelView).setText(label);
                } else {
                    labelView = createLabelView(label);
                    addLabelView(labelView);
                }
                // Each label costs its measured width plus the 10dp margin. Example: budget 550px,
                // margin 30px, labels 180px wide leave 370, then 190, then 10.
                remainWidth = remainWidth - labelView.getMeasuredWidth() - labelMargin;
                startIndex++;
                // Once less than two margins remain, the label just placed is hidden and the loop
                // stops. In the example the third label drops 10 below 60 and is hidden, while
                // startIndex is already 3.
                if (remainWidth < labelMargin * 2) {
                    labelView.setVisibility(GONE);
                    break;
                }
            }
            // Hides every child beyond the labels used this time, left over from an earlier,
            // longer list.
            for (int i = startIndex; i < bottomLayout.getChildCount(); i++) {
                View labelView = bottomLayout.getChildAt(i);
                if (labelView != null) {
                    labelView.setVisibility(GONE);
                }
            }
        } else {
            bottomLayout.setVisibility(GONE);
        }
    }
    /**
     * 添加标签
     */
    private void addLabelView(View labelView) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10dp left margin matches labelMargin in setLabels, so the width budget accounts for
        // the real spacing.
        layoutParams.leftMargin = ScreenUtils.dpToPx(10, getContext());
        bottomLayout.addView(labelView, layoutParams);
    }

    /**
     * 创建标签
     */
    private LabelTextView createLabelView(String label) {
        LabelTextView labelTextView = new LabelTextView(getContext());
        labelTextView.setLabelColor(Color.parseColor("#00c9b8"));
        labelTextView.setTextSize(10);
        labelTextView.setText(label);
        // A MeasureSpec of 0 is UNSPECIFIED, so the label takes its natural size. That gives
        // setLabels a usable getMeasuredWidth before any layout pass.
        labelTextView.measure(0, 0);
        return labelTextView;
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getCouponImg() {
        return couponImg;
    }

    public TextView getCouponName() {
        return couponName;
    }

    public TextView getCouponTip() {
        return couponTip;
    }

    public TextView getCouponPrice() {
        return couponPrice;
    }

    public TextView getCouponButton() {
        return couponButton;
    }

    public TextView getCouponNumUsed() {
        return couponNumUsed;
    }

    public TextView getCouponOldPrice() {
        return couponOldPrice;
    }

    public TextView getCouponDistance() {
        return couponDistance;
    }

    public LinearLayout getBottomLayout() {
        return bottomLayout;
    }

}
