/*
 * Holds one grid row of coupons under view type 5. CouponSection reports 6 so the header row can
 * be told apart. getItems returns the list that addCoupon appends to.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.GridModel;

import java.util.ArrayList;
import java.util.List;

public class CouponRow implements GridModel {
    private List<CouponItem> coupons = new ArrayList<CouponItem>();

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public List<CouponItem> getItems() {
        return coupons;
    }

    public void addCoupon(CouponItem couponItem) {
        coupons.add(couponItem);
    }

    public boolean isEmpty() {
        return coupons.isEmpty();
    }
}
