/*
 * Package-private source of the CouponApi facade that CouponService exposes.
 */
package com.galvalio.o2ocommon.ffservice.coupon;

interface CouponProvider {

    CouponApi getApi();
}
