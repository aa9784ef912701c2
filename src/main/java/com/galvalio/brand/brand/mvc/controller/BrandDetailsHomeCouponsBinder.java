/*
 * Attaches the click handling to the coupon "more" row: bind casts the generic view and model, and
 * bindCoupon, for a non-null model, installs a CouponMoreClickListener that captures this binder,
 * the model and the view.
 */
package com.galvalio.brand.brand.mvc.controller;

import com.galvalio.brand.brand.model.BrandDetailsHomeCouponsModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeCouponsItemMoreView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class BrandDetailsHomeCouponsBinder extends BrandBaseController {

    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        bindCoupon((BrandDetailsHomeCouponsItemMoreView) viewProvider, (BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel
                .BrandHomeCouponsDetailModel) baseModel);
    }

    public void bindCoupon(final BrandDetailsHomeCouponsItemMoreView view, final BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel
            .BrandHomeCouponsDetailModel item) {
        // A null model returns before any listener is set, so one set by an earlier bind stays in
        // place.
        if (null == item) {
            return;
        }

        view.setOnClickListener(new CouponMoreClickListener(this, item, view));

    }
}
