/*
 * Binds one coupon entity to a GeneralCouponView by loading its image into the universal coupon
 * view and attaching a click listener that opens the coupon's URL.
 */
package com.galvalio.o2o.business.appliance.controller;

import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.galvalio.o2o.business.baihuo.view.GeneralCouponView;

/**
 * 商户代金券 controller class
 *
 */
public class GeneralCouponController implements ItemBinder<GeneralCouponView, DianqiDetailResponseModel.GeneralCouponEntity> {
    @Override
    public void bind(GeneralCouponView view, final DianqiDetailResponseModel.GeneralCouponEntity model) {
        // A null model leaves the view untouched, so it keeps any earlier image and listener.
        if (model != null) {
            view.getUniversalCoupon().loadImage(model.getImage());
            view.setOnClickListener(new GeneralCouponClickListener(this, model));
        }
    }
}
