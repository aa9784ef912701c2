/*
 * Response model for reserving parking coupons or creating their order, holding a list of Coupon
 * entries with price, title, parking time, end time and type.
 */
package com.galvalio.o2o.business.parking.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 停车券 预订券/生成订单 请求响应Model
 */

public class ParkingCouponResultModel extends BaseErrorModel {

    private List<Coupon> data;

    public List<Coupon> getData() {
        return data;
    }

    /**
     * As a non-static inner class, each Coupon keeps a reference to its enclosing
     * ParkingCouponResultModel, which Java serialization also writes.
     */
    public class Coupon implements BaseModel, Serializable {
        /**
         * 商品ID
         */
        private String couponId;
        /**
         * 优惠价
         */
        private String disPrice;

        /**
         * 优惠券名称
         */
        private String title;
        /**
         * 优惠券副标题
         */
        private String subTitle;

        /**
         * 商品原价
         */
        private String origPrice;

        /**
         * 停车时长
         */
        private int parkingTime;

        /**
         * 优惠券有效截止时间
         */
        private long endTime;

        /**
         * 开始时间
         */
        private String startTime;

        /**
         * 优惠券类型
         */
        private int type;

        /**
         * 商品货号
         */
        private String productNo;

        public String getOrigPrice() {
            return origPrice;
        }

        public String getCouponId() {
            return couponId;
        }

        /**
         * This is a long, unlike the String end time in ParkingCouponListModel.Coupons; its units
         * are not defined in this class.
         */
        public long getEndTime() {
            return endTime;
        }

        /**
         * Prices are Strings, so callers must parse them before doing arithmetic.
         */
        public String getDisPrice() {
            return disPrice;
        }

        public int getParkingTime() {
            return parkingTime;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        /**
         * Returns the raw int type code; no constants for it are declared here.
         */
        public int getType() {
            return type;
        }
    }

}
