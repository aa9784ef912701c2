/*
 * Response model for a user's parking coupons: a total count, an available amount as text and a
 * list of Coupons. Each entry exposes its title, subtitle, coupon and order numbers, picture list,
 * end time, parking time and original price.
 */
package com.galvalio.o2o.business.parking.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 停车券列表响应model
 */
public class ParkingCouponListModel extends BaseErrorModel implements Serializable {

    /**
     * 该用户的所有停车券
     */
    public class Coupons implements BaseModel, Serializable {

        /**
         * 优惠券名称
         */
        private String title;

        /**
         * 优惠券副标题
         */
        private String subTitle;

        /**
         * 优惠券编号
         */
        private String couponNo;

        /**
         * 子订单编号
         */
        private String orderNo;

        /**
         * 上投图片
         */
        private List<String> topPics;

        /**
         * 优惠券有效截止时间
         */
        private String validEndTime;

        /**
         * 停车时长
         */
        private String parkingTime;

        /**
         * 商品原价
         */
        private String origPrice;

        /*--------------------未使用字段---------------*/
        /**
         * 会员 ID
         */
        private String memberId;

        /**
         * 优惠券类型
         */
        private String productType;

        /**
         * 优惠券时效开始时间
         */
        private String validStartTime;

        /**
         * 优惠码使用门店
         */
        private String useStore;

        /**
         * 商品货号
         */
        private String productNo;

        /**
         * 商品型号
         */
        private String specNo;

        /**
         * 优惠券使用时间
         */
        private String useTime;

        /**
         * 优惠券购买的时间
         */
        private String buyTime;

        /**
         * 优惠券状态
         */
        private String couponStatus;

        /**
         * 是否过期
         */
        private String isExpired;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Returns the field's own list, so changes made by the caller alter this coupon.
         */
        public List<String> getTopPics() {
            return topPics;
        }

        /**
         * The end time is returned as a raw String; no parsing is done here.
         */
        public String getValidEndTime() {
            return validEndTime;
        }

        /**
         * Parking time is a String here but an int in ParkingCouponResultModel.Coupon, so callers
         * convert the two differently.
         */
        public String getParkingTime() {
            return parkingTime;
        }

        public String getOrigPrice() {
            return origPrice;
        }
    }

    /**
     * 停车卷总数量
     */
    private int totalCount;

    /**
     * 可用总金额
     */
    private String tcost;

    /**
     * Coupons is a non-static inner class, so each element holds a reference to this model, and
     * Java serialization writes that enclosing model along with it.
     */
    private List<Coupons> coupons;

    /**
     * Returns the list itself, not a copy.
     */
    public List<Coupons> getCoupons() {
        return coupons;
    }
}
