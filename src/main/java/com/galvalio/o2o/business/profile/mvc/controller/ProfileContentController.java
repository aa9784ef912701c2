/*
 * Fills the profile header from a ProfileModel: the unpaid order badge and the coupon count.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.profile.model.ProfileModel;
import com.galvalio.o2o.business.profile.view.ProfileContentView;
import com.mirero.mvc.BaseBinder;

/**
 * 我的页面顶部内容逻辑
 */
public class ProfileContentController extends BaseBinder<ProfileContentView, ProfileModel> {

    @Override
    public void bindView(ProfileContentView profileContentView, ProfileModel profileModel) {
        // The badge shows only when the model's count is above zero. A null model or a count of 0
        // hides it with GONE, so it takes no layout space.
        if (profileModel != null && profileModel.getOrderCount() > 0) {
            profileContentView.getTvUnPayOrderCount().setVisibility(View.VISIBLE);
            profileContentView.getTvUnPayOrderCount().setText(String.valueOf(profileModel.getOrderCount()));
        } else {
            profileContentView.getTvUnPayOrderCount().setVisibility(View.GONE);
        }


        // A null model still writes "0", so the coupon label is set on every bind.
        String couponsCount;
        if (profileModel != null) {
            couponsCount = String.valueOf(profileModel.getCouponsCount());
        } else {
            couponsCount = "0";
        }

        profileContentView.getTvCouponCount().setText(couponsCount);

    }

}
