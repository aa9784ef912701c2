/*
 * Single callback that receives the coupon id of a selected item.
 */
package com.galvalio.o2o.business.home.view;

public interface CouponTrackable {

    void onItemSelected(String couponId);
}
