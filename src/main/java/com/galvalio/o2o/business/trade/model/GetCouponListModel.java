/*
 * Response for a coupon list: the coupons arrive in data and are read through getCoupons, while
 * totalCount and tcost are stored but have no getter. Each Coupon keeps times and price as raw
 * strings, unlike the typed fields of FlashPayCouponModel, and exposes only some of its fields
 * through getters.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class GetCouponListModel extends BaseErrorModel implements Serializable {

    private String totalCount;
    private String tcost;
    private List<Coupon> data;

    public List<Coupon> getCoupons() {
        return data;
    }

    /**
     * As a non-static inner class, each Coupon holds a reference to its enclosing
     * GetCouponListModel, and Java serialization writes that reference along with it.
     */
    public class Coupon implements Serializable {
        private String validStartTime;
        private String validEndTime;
        private String title;
        private String buyTime;
        private String isExpired;
        private String couponNo;
        private String orderNo;
        private String payType;
        private String buyNotify;
        private String productNo;
        private String useStore;
        private String origPrice;
        private List<String> topPics;
        private String parkingTime;
        private String useTime; // 使用时间
        private String subTitle;
        private int productType;// 礼券产品类型码
        private String couponStatus;// 优惠券状态
        private String memberId; // 会员id
        private String specNo; // 唯一编号
        /**
         * Availability flag as an int; getIsAvailable returns it unchanged, with no mapping to
         * boolean.
         */
        private int isAvailable;

        public int getProductType() {
            return productType;
        }

        public String getValidStartTime() {
            return validStartTime;
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public String getTitle() {
            return title;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public String getPayType() {
            return payType;
        }

        public int getIsAvailable() {
            return isAvailable;
        }

        public String getBuyNotify() {
            return buyNotify;
        }
    }

}
