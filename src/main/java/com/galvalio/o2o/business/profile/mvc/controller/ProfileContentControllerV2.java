/*
 * Fills the profile content area from a ProfileModel: it shows an unpaid-order badge only for a
 * positive count and writes the coupon count as text.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.profile.model.ProfileModel;
import com.galvalio.o2o.business.profile.view.ProfileContentViewV2;
import com.mirero.mvc.BaseBinder;

public class ProfileContentControllerV2 extends BaseBinder<ProfileContentViewV2, ProfileModel> {
    @Override
    public void bind(ProfileContentViewV2 view, ProfileModel model) {
        // 待付款订单数量
        if (model == null || model.getOrderCount() <= 0) {
            // A null model or an order count of 0 or less hides the badge entirely instead of
            // showing "0".
            view.getTvUnPayOrderCount().setVisibility(View.GONE);
        } else {
            view.getTvUnPayOrderCount().setVisibility(View.VISIBLE);
            view.getTvUnPayOrderCount().setText(String.valueOf(model.getOrderCount()));

        }

        // 优惠券数量
        String couponCount = model != null ? String.valueOf(model.getCouponsCount()) : null;
        view.getTvCouponCount().setText(couponCount);
    }
}
