/*
 * Lists the coupon states: valuable coupons can wait to be got or paid, be locked or be sold out;
 * free coupons can wait, lock or sell out; there is also a default.
 */
package com.galvalio.o2o.business.arseekmonsters.enums;

public enum CouponState {

    COUPON_STATE_VALUABLE_WAIT_GET,
    COUPON_STATE_VALUABLE_WAIT_PAY,
    COUPON_STATE_VALUABLE_LOCK,
    COUPON_STATE_VALUABLE_SOLD_OUT,
    COUPON_STATE_FREE_WAIT_GET,
    COUPON_STATE_FREE_SOLD_OUT,
    COUPON_STATE_FREE_LOCK,
    COUPON_STATE_DEFAULT


}
