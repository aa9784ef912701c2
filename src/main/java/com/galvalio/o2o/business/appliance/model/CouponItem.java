/*
 * Common read view of a coupon, shared by both CouponEntity classes and CouponPreviewItem, which
 * adds coupon fields to a view type.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.base.ViewTypeItemModel;

public interface CouponItem extends ViewTypeItemModel{
    
    String getPic();

    int getPayType();

    float getSalePrice();

    String getTitle();

    String getId();
    
    String getSaleNum();
}
