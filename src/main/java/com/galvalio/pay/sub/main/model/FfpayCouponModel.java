/*
 * Coupon list response. Data carries a total count, the coupon list and the coupon marked as
 * largest. Each coupon is a CouponDetail with number, product type, price, title and end date.
 * maxCouponInfo is the only settable field, so callers can replace it after loading.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FfpayCouponModel extends Response<FfpayCouponModel.Data> {

    public static class Data implements Serializable {

        /**
         * totalCount is stored separately from coupons, and nothing here keeps it equal to
         * coupons.size().
         */
        private int totalCount; //优惠券总个数
        private List<CouponDetail> coupons; //优惠券列表
        private CouponDetail maxCouponInfo; //最大金额的优惠券

        public int getTotalCount() {
            return totalCount;
        }

        public CouponDetail getMaxCouponInfo() {
            return maxCouponInfo;
        }

        public List<CouponDetail> getCoupons() {
            return coupons;
        }
        public void setMaxCouponInfo(CouponDetail maxCouponInfo) {
            this.maxCouponInfo = maxCouponInfo;
        }
    }

    /**
     * Implements BaseModel as well as Serializable; origPrice and validEndDate are kept as
     * unparsed Strings.
     */
    public static class CouponDetail implements BaseModel, Serializable {
        private String couponNo; //优惠券ID
        private int productType; //产品类型
        private String origPrice;   //优惠券单价
        private String title; // 优惠券名称
        private String validEndDate; //有效期

        public String getCouponNo() {
            return couponNo;
        }

        public int getProductType() {
            return productType;
        }

        public String getOrigPrice() {
            return origPrice;
        }

        public String getTitle() {
            return title;
        }

        public String getValidEndDate() {
            return validEndDate;
        }
    }
}
