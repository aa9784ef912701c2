package com.galvalio.o2o.business.classic.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of CouponRequest: the coupons to show in the coupon dialog.
 */
public class CouponShowModel extends BaseErrorModel implements Serializable {

    private List<CouponsBean> coupons;

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public static class CouponsBean implements Serializable {
        private String title;
        /**
         * Last valid moment, in epoch milliseconds.
         */
        private long validEndTime;

        public String getTitle() {
            return title;
        }

        public long getValidEndTime() {
            return validEndTime;
        }
    }
}
