/*
 * Supplies this module's CouponApi by creating one CouponNavigator on the first getApi call and
 * returning that same instance on later calls.
 */
package com.galvalio.o2o.business.coupon.ffservice;

import com.galvalio.o2ocommon.ffservice.coupon.CouponApi;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;

/**
 * 开放Service —— 飞券
 */
public class CouponServiceImpl extends CouponService {
    private CouponApi navigator;
    @Override
    public CouponApi getApi() {
        if (null == navigator) {
            navigator = new CouponNavigator();
        }
        return navigator;
    }
}
