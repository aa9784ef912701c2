/*
 * Models a response whose payload is a list of coupon records for the personal center. Each Data
 * element carries the coupon's identity, validity window, purchase and usage details, and an
 * optional nested RuleBean with usage limits. All nested types are read-only: their fields have no
 * setters and are never assigned within the class, so a field stays null or zero unless something
 * fills it by reflection. The status constants are Strings, so they can only match a String field
 * such as useStatus, not the int couponStatus.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 个人中心优惠券model
 */
public class MyCouponModel extends Response<List<MyCouponModel.Data>> {
    /**
     * The codes are zero-padded two-character strings, so they must be compared with equals() on
     * the exact text; "1" does not match COUPON_CAN_USE.
     */
    public static final String COUPON_CAN_USE = "01";
    public static final String COUPON_CANNOT_USE = "02";
    public static final String COUPON_EXPIRED = "03";
    public static final String COUPON_OCCUPIED = "04";

    /**
     * Data is Serializable, so serializing a coupon also serializes rule and topPics. RuleBean
     * implements Serializable too, and a new field of a non-serializable type would make
     * serialization throw NotSerializableException.
     */
    public static class Data implements Serializable {

        private String expiredSoon;
        private int buySource;
        private String origPrice;
        private int productType;
        private int parkingTime;
        private String subTitle;
        /**
         * The time fields (validStartTime, validEndTime, buyTime, useTime) are primitive longs, so
         * an absent value reads as 0 rather than null; a check for a missing time has to test for
         * 0.
         */
        private long validStartTime;
        private String title;
        private String memberId;
        private String productNo;
        /**
         * isExpired is an int flag while expiredSoon is a String, so an absent value shows up as 0
         * in one and null in the other.
         */
        private int isExpired;
        private int couponStatus;
        private String orderNo;
        private String useStatus;
        private long buyTime;
        private long validEndTime;
        private String specNo;

        public String getProductNo() {
            return productNo;
        }

        private long useTime;
        private int source;
        private RuleBean rule;
        private List<String> topPics;
        /**
         * An absent specialType reads as 0, which matches none of the three documented codes.
         */
        private int specialType;//1:春节 2：暑假 3：普通

        public int getSpecialType() {
            return specialType;
        }

        private String couponNo;
        private String useStore;

        public String getCouponNo() {
            return couponNo;
        }

        public String getExpiredSoon() {
            return expiredSoon;
        }

        public int getBuySource() {
            return buySource;
        }

        public String getUseStore() {
            return useStore;
        }

        public String getOrigPrice() {
            return origPrice;
        }

        public int getProductType() {
            return productType;
        }

        public int getParkingTime() {
            return parkingTime;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public long getValidStartTime() {
            return validStartTime;
        }

        public String getTitle() {
            return title;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public long getBuyTime() {
            return buyTime;
        }

        public long getValidEndTime() {
            return validEndTime;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getSpecNo() {
            return specNo;
        }

        public long getUseTime() {
            return useTime;
        }

        public int getSource() {
            return source;
        }

        public RuleBean getRule() {
            return rule;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public List<String> getTopPics() {
            return topPics;
        }

        /**
         * Holds a coupon's usage limits. The amount thresholds are Strings and the per-order and
         * per-total limits are ints. ruleLimitProduct is an untyped List<?>, so callers can read
         * its elements only as Object and must cast them.
         */
        public static class RuleBean implements Serializable{

            private String ruleOrderAmount;
            private String ruleItemAmount;
            private int rulePerTotal;
            private int rulePerOrder;
            private int validPeriodType;
            private List<?> ruleLimitProduct;
            private List<String> ruleLimitStore;

            public int getRulePerTotal() {
                return rulePerTotal;
            }

            public int getRulePerOrder() {
                return rulePerOrder;
            }

            public int getValidPeriodType() {
                return validPeriodType;
            }

            public String getRuleOrderAmount() {
                return ruleOrderAmount;
            }

            public String getRuleItemAmount() {
                return ruleItemAmount;
            }

            public List<String> getRuleLimitStore() {
                return ruleLimitStore;
            }

            public List<?> getRuleLimitProduct() {
                return ruleLimitProduct;
            }
        }
    }
}
