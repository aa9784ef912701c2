/*
 * Shows the general coupon image and makes the whole view open the entity's URL on tap. A null
 * entity leaves the view untouched, including any earlier click listener.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.model.BaihuoDetailResponseModel;
import com.galvalio.o2o.business.baihuo.view.GeneralCouponView;

public class GeneralCouponBinder implements ViewBinder<GeneralCouponView, BaihuoDetailResponseModel.GeneralCouponEntity> {

    @Override
    public void bind(GeneralCouponView view, BaihuoDetailResponseModel.GeneralCouponEntity entity) {
        if (null == entity) {
            return;
        }
        view.getUniversalCoupon().setImageUrl(entity.getImage());

        view.setOnClickListener(new GeneralCouponClickListener(this, entity));
    }
}
