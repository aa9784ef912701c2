/*
 * Item view for a coupon-collection entry in the recommendation list. inflate builds it from
 * recommend_couponlist_view. onFinishInflate looks up the image, sender, title and label, and
 * colors the label from the recommend_tag_color resource. The getters hand those views to whatever
 * code binds the data. The view keeps no model or position of its own and sets no click handling.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * [推荐列表优惠券集合View]
 */

public class RecommendCouponListView extends LinearLayout implements ViewProvider {

    private GalvalioImageView couponImage;

    private TextView titleText;

    private TextView senderText;

    private LabelTextView labelView;

    public RecommendCouponListView(Context context) {
        super(context);
    }

    public RecommendCouponListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendCouponListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static RecommendCouponListView inflate(Context context) {
        // The cast succeeds only when the layout's root element is this class.
        return (RecommendCouponListView) ViewInflater.inflate(context, R.layout.recommend_couponlist_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        couponImage = (GalvalioImageView) findViewById(R.id.iv_recommend_coupon_list);
        senderText = (TextView) findViewById(R.id.tv_sender);
        titleText = (TextView) findViewById(R.id.item_title);
        labelView = (LabelTextView) findViewById(R.id.tv_couponlist_label);
        // Same color resource as RecommendAdvertiseView, unlike the hex string in
        // RecommendAdsView.
        labelView.setLabelColor(getResources().getColor(R.color.recommend_tag_color));
    }

    /**
     * Exposes the label so the binder can set its text; its color is already set during inflation.
     */
    public LabelTextView getmLabel() {
        return labelView;
    }
    public TextView getmSender() {
        return senderText;
    }

    public GalvalioImageView getmIvCouponList() {
        return couponImage;
    }

    public TextView getmCouponListTitle() {
        return titleText;
    }

    @Override
    public View getView() {
        // Returns itself, so the list uses this view directly as the item view.
        return this;
    }
}
