/*
 * Adapts one coupon entity to a one-column grid cell. Getters forward to the entity, and the
 * prices come back as doubles exactly as the entity holds them.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.GridItemModel;

public class CouponItem implements GridItemModel {
    private CitySummaryResponseModel.CouponEntity coupon;

    public CouponItem(CitySummaryResponseModel.CouponEntity coupon) {
        this.coupon = coupon;
    }

    @Override
    public int getSpan() {
        return 1;
    }

    public String getId() {
        return coupon.getId();
    }

    public double getOriPrice() {
        return coupon.getOriPrice();
    }

    public String getTitle() {
        return coupon.getTitle();
    }

    public double getPrice() {
        return coupon.getPrice();
    }

    public String getPic() {
        return coupon.getPic();
    }
}
