/*
 * Defines the shared reading surface for coupon rows, so that either coupon entity, or a title-bar
 * wrapper around one, can fill a coupon view.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.o2o.business.baihuo.model.base.BaihuoItem;

public interface CouponItem extends BaihuoItem {
    String getId();

    String getPic();

    String getTitle();

    String getSaleNum();

    float getSalePrice();

    int getPayType();

}
