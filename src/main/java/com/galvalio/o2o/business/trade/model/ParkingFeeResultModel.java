/*
 * Holds the result of a parking-fee query. The outer model adds one data payload to the error
 * fields it inherits from BaseErrorModel. That payload nests a list of coupons and a single
 * activity discount. All three nested classes are non-static inner classes, so each instance needs
 * an enclosing ParkingFeeResultModel. Every getter returns the stored value as is; nothing here
 * computes, checks or converts amounts.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class ParkingFeeResultModel extends BaseErrorModel {
    /**
     * data is public, so callers can read it directly as well as through getData; both give the
     * same reference, which is null until something assigns it.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * Fee breakdown for one parking session: inTime and parkingTime are longs, but every money
     * value is a String, so a caller must parse amounts before doing arithmetic on them.
     */
    public class Data implements Serializable {
        private String merchantId;
        private String storeId;
        private long inTime;
        private long parkingTime;
        private String totalMoney;
        private String discount;
        private String money;
        private String shouldPay;
        /**
         * Can hold several coupons, while discountActivity holds at most one activity.
         */
        private List<Coupon> discountCoupon;
        private ActivityDiscount discountActivity;
        private String plazaName;
        /**
         * A raw int flag; no helper in this class interprets its values.
         */
        private int canHaveDiscount;
        private String remark;

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public int getCanHaveDiscount() {
            return canHaveDiscount;
        }

        public long getParkingTime() {
            return parkingTime;
        }

        public String getPlazaName() {
            return plazaName;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getStoreId() {
            return storeId;
        }

        public long getInTime() {
            return inTime;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getShouldPay() {
            return shouldPay;
        }

        public String getDiscount() {
            return discount;
        }

        public ActivityDiscount getDiscountActivity() {
            return discountActivity;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller's changes show through
         * this object.
         */
        public List<Coupon> getDiscountCoupon() {
            return discountCoupon;
        }
    }

    /**
     * One coupon offer; unlike Data, its parkingTime and its start and end times are Strings.
     */
    public class Coupon implements Serializable {
        private String couponId;
        private String startTime;
        private String endTime;
        private String disPrice;
        private String origPrice;
        private String parkingTime;
        private String productNo;
        private String title;
        private String subTitle;
        private String type;

        public String getCouponId() {
            return couponId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDisPrice() {
            return disPrice;
        }

        public String getParkingTime() {
            return parkingTime;
        }

        public String getOrigPrice() {
            return origPrice;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * The single activity discount; canUseActivity comes back as a raw int, and remark and
     * payRemark are separate texts.
     */
    public class ActivityDiscount implements Serializable {
        private String activityId;
        private String activityRuleId;
        private String promotionName;
        private String disPrice;
        private String priceBefore;
        private int canUseActivity;
        private String remark;
        private String payRemark;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityRuleId() {
            return activityRuleId;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getDisPrice() {
            return disPrice;
        }

        public String getPriceBefore() {
            return priceBefore;
        }

        public int getCanUseActivity() {
            return canUseActivity;
        }

        public String getRemark() {
            return remark;
        }

        public String getPayRemark() {
            return payRemark;
        }
    }
}
