/*
 * Binds one coupon detail model to a coupon item view: the title, the coupon code in the state
 * field and the valid end time formatted into a string resource. It also shows an expire-soon
 * label only when the model has a message, and sets a click listener that opens the coupon URL.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandMemberCouponsResultModel;
import com.galvalio.brand.brand.mvc.view.BrandMemberCouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

public class BrandMemberCouponListController extends BaseBinder<BrandMemberCouponItemView, BrandMemberCouponsResultModel.BrandMemberCouponListModel.BrandMemberCouponDetailModel> {

    @Override
    public void bind(BrandMemberCouponItemView view, final BrandMemberCouponsResultModel.BrandMemberCouponListModel.BrandMemberCouponDetailModel model) {
        view.getTitle().setText(model.getTitle());
        view.getState().setText(model.getCouponCode());
        view.getContent().setText(ResourceUtils.getFormattedString(R.string.member_valid_time, new Object[]{model.getValidEndTime()}));
        // A null or empty message hides the label with GONE, so it takes no layout space; setText
        // below still runs with that message.
        view.getExpireSoon().setVisibility(TextUtils.isEmpty(model.getMsg()) ? View.GONE : View.VISIBLE);
        view.getExpireSoon().setText(model.getMsg());
        // A new listener is made on every bind, so a reused view always points at the model bound
        // last, not an earlier one.
        view.getItem().setOnClickListener(new BrandMemberCouponListController$1(this, model));
    }

}
