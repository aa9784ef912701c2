/*
 * Wraps one OrderRelatedCoupon with a selected flag so a coupon list can track which entries are
 * ticked; the coupon is fixed at construction and only the flag can change afterwards.
 */
package com.galvalio.o2o.business.trade.mvc.model;

import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.mirero.mvc.BaseModel;

public class SelectableCoupon implements BaseModel {

    private OrderRelatedCoupon coupon;
    
    private boolean selected;

    public SelectableCoupon(OrderRelatedCoupon coupon, boolean selected) {
        this.coupon = coupon;
        this.selected = selected;
    }

    public OrderRelatedCoupon getCoupon() {
        return coupon;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
