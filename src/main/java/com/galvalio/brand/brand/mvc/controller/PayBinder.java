/*
 * Fills the brand home pay block with one flipper page per flash pay item and makes the whole
 * block open the flash pay list when tapped. Each page shows the picture, subtitle and address,
 * plus coupon info when present.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.brand.brand.model.BrandHomePayCouponResultModel.PayCouponResultModel;
import com.galvalio.brand.brand.model.BrandHomePayCouponResultModel.PayCouponResultModel.PayItemModel;
import com.galvalio.brand.brand.mvc.view.BrandHomePayContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomePayListItemView;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;

/**
 * 品牌首页Pay bindler
 */
public class PayBinder extends BrandBaseController {

    @Override
    public void bindItem(ViewProvider viewProvider, BaseModel model) {
        bindPayCoupons((BrandHomePayContainer) viewProvider, (PayCouponResultModel) model);
    }

    public void bindPayCoupons(BrandHomePayContainer view, PayCouponResultModel model) {
        //未绑定数据直接return
        if (view == null || model == null ||CollectionUtils.isEmpty(model.getFlashPay())) {
            // Returning here keeps the pages and listener from any earlier bind.
            return;
        }
        // Clears pages from an earlier bind so that rebinding does not stack them.
        view.getViewFlipper().removeAllViews();
        ArrayList<PayItemModel> payItemModels = model.getFlashPay();
        for (PayItemModel itemModel : payItemModels) {
            BrandHomePayListItemView itemView = BrandHomePayListItemView.inflate((ViewGroup) view.getView());
            itemView.getBrandIcon().loadImage(itemModel.getPic());
            itemView.getName().setText(itemModel.getSubTitle());
            itemView.getAddress().setText(itemModel.getAddress());
            if (PriceFormatUtils.isNotEmpty(itemModel.getInfo())) {
                itemView.getCouponInfo().setText(itemModel.getInfo());
                itemView.getCouponInfo().setVisibility(View.VISIBLE);
                // Longer coupon text gets room for one more em: a 9-character info sets max ems to
                // 8, while a 7-character one sets 7.
                if (itemModel.getInfo().length() > 7) {
                    itemView.getCouponInfo().setMaxEms(8);
                } else {
                    itemView.getCouponInfo().setMaxEms(7);
                }
            } else {
                // GONE drops the coupon slot from the layout instead of leaving a blank gap.
                itemView.getCouponInfo().setVisibility(View.GONE);
            }
            view.getViewFlipper().addView(itemView);
        }
        //设置轮播
        if (payItemModels.size() > 1) {
            view.getViewFlipper().startFlipping();
        } else {
            // A single page has nothing to rotate; stopping also halts any rotation left from an
            // earlier bind with more items.
            view.getViewFlipper().stopFlipping();
        }
        // The listener is set only after a non-empty bind.
        view.setOnClickListener(new BrandHomePayClickListener(PayBinder.this));
    }
}
