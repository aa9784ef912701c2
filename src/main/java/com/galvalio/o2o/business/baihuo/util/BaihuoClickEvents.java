package com.galvalio.o2o.business.baihuo.util;

import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;

/**
 * Click stats of the department store page's list items.
 */
public class BaihuoClickEvents {

    /**
     * The "more coupons" row at the end of the coupon area.
     */
    public static void onMoreItemClick() {
        DepartmentStoreStats.trackCouponMore();
    }
}
