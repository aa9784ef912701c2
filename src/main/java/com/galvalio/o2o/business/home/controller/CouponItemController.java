/*
 * Binds one coupon entry to its row view and chooses between a paid and a free presentation by the
 * parsed price. In each case the button text, the button background and a mask overlay depend on
 * whether stock remains and the end time is still in the future. The view is tagged with its model
 * and its labels are filled after an optional measure pass. An exposure is then reported through
 * one of three tracking calls, picked by the source type given at construction.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.CouponItemView;
import com.mirero.mvc.BaseBinder;

import java.text.DecimalFormat;

public class CouponItemController extends BaseBinder<CouponItemView, CouponItemModel.Item> {
    /**
     * Fixed at construction and read only to pick the exposure tracking call at the end of bind.
     */
    private int sourceType;
    public CouponItemController(int sourceType) {
        this.sourceType = sourceType;
    }
    @Override
    public void bind(CouponItemView couponItemView, CouponItemModel.Item model) {
        if (couponItemView == null || model == null) {
            return;
        }
        couponItemView.getCouponName().setText(model.getTitle());
        couponItemView.getCouponTip().setText(model.getSubtitle());
        // Visibility is set in both branches, so each bind fully decides whether the distance
        // shows; an empty or null distance hides it.
        if (TextUtils.isEmpty(model.getDistance())) {
            couponItemView.getCouponDistance().setVisibility(View.GONE);
        } else {
            couponItemView.getCouponDistance().setVisibility(View.VISIBLE);
            couponItemView.getCouponDistance().setText(model.getDistance());
        }
        // Any parse failure, including a missing price, leaves price at 0, which selects the free
        // presentation below.
        double price = 0;
        try {
            price = Double.valueOf(model.getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String priceFormat = new DecimalFormat("0.##").format(price);
        SpannableString priceString = new SpannableString(couponItemView.getResources().getString(R.string.find_coupon_price, priceFormat));
        // Leaves the first character of the formatted resource string at normal size and scales
        // everything from index 1 to the end by 1.5x.
        priceString.setSpan(new RelativeSizeSpan(1.5f), 1, priceString.length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        // A price above 0 means a paid coupon; 0 or a failed parse means a free one, shown with
        // the price field hidden.
        if (price > 0) {
            couponItemView.getCouponPrice().setText(priceString);
            couponItemView.getCouponPrice().setVisibility(View.VISIBLE);
            couponItemView.getCouponNumUsed().setText(couponItemView.getResources().getString
                    (R.string.find_coupon_sold, model.getSoldNum()));
            // The coupon is buyable only when stock is left and the end timestamp is later than
            // System.currentTimeMillis, both in milliseconds. For example, leftNum 3 with an end
            // time already passed still gets the sold-out text, the invalid background and a
            // visible mask.
            if (model.getLeftNum() > 0&& model.getEndTimeStamp() > System.currentTimeMillis()) {
                couponItemView.getCouponButton().setText(couponItemView.getResources().getString(R.string.find_coupon_buy));
                couponItemView.getCouponButton().setBackground(couponItemView.getResources().getDrawable(R.drawable.coupon_buy_bg));
                couponItemView.getMaskLay().setVisibility(View.GONE);
            } else {
                couponItemView.getCouponButton().setText(couponItemView.getResources().getString(R.string.find_coupon_buy_over));
                couponItemView.getCouponButton().setBackground(couponItemView.getResources().getDrawable(R.drawable.coupon_invaild_bg));
                couponItemView.getMaskLay().setVisibility(View.VISIBLE);
            }
        } else {
            // The free branch hides the price and uses the free-specific sold text and button
            // resources, with the same availability rule as paid coupons.
            couponItemView.getCouponPrice().setVisibility(View.GONE);
            couponItemView.getCouponNumUsed().setText(couponItemView.getResources().getString
                    (R.string.find_coupon_free_sold, model.getSoldNum()));
            if (model.getLeftNum() > 0&& model.getEndTimeStamp() > System.currentTimeMillis()) {
                couponItemView.getCouponButton().setText(couponItemView.getResources().getString(R.string.find_coupon_free_buy));
                couponItemView.getCouponButton().setBackground(couponItemView.getResources().getDrawable(R.drawable.coupon_free_bg));
                couponItemView.getMaskLay().setVisibility(View.GONE);
            } else {
                couponItemView.getCouponButton().setText(couponItemView.getResources().getString(R.string.find_coupon_free_buy_over));
                couponItemView.getCouponButton().setBackground(couponItemView.getResources().getDrawable(R.drawable.coupon_invaild_bg));
                couponItemView.getMaskLay().setVisibility(View.VISIBLE);
            }
        }
        couponItemView.getCouponImg().loadImage(model.getPic());
        // Only when the bottom layout has no measured width yet, the item view is measured with
        // spec 0 on both axes. That is UNSPECIFIED with no size, so measured sizes exist before
        // fillLabels runs.
        if (couponItemView.getBottomLayout().getMeasuredWidth() == 0) {
            couponItemView.measure(0, 0);
        }
        couponItemView.fillLabels(model.getCouponLabel());
        couponItemView.setTag(model);
        // 数据埋点
        switch (sourceType) {
            case 4:
                HomeTrackUtils.trackPromotionCouponListExposure(String.valueOf(model.mIndex), model.getId(), model.getType());
                break;
            case 5:
                HomeTrackUtils.trackCouponListItemsExposure(model.getId(), model.getType(), String.valueOf(model.mIndex));
                break;
            default:
                HomeTrackUtils.trackFeedPromoExposure(model.getId(), null, String.valueOf(model.mIndex), model.getType());
                break;
        }
    }
}
