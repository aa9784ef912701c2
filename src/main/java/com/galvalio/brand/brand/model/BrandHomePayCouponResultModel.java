/*
 * Models the brand home coupon and pay response: BaseErrorModel plus data with two ArrayLists,
 * coupon items and flashPay store items. Coupon items carry a discount id and name, expiry, final
 * and original price, stock and a detail link. Pay items carry a picture, address, store id,
 * title, subtitle and info text. Every field is a string with only a getter.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 品牌首页领券/支付接口 返回实体
 */
public class BrandHomePayCouponResultModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * Null when no data was filled, and coupon and flashPay can each be null too, so check both
     * levels.
     */
    private PayCouponResultModel data;

    public PayCouponResultModel getData() {
        return data;
    }

    public static class PayCouponResultModel implements BaseModel, Serializable {

        /**
         * Declared as ArrayList, not List, so whatever fills these fields must supply ArrayList
         * instances.
         */
        private ArrayList<CouponItemModel> coupon;

        private ArrayList<PayItemModel> flashPay;

        public ArrayList<CouponItemModel> getCoupon() {
            return coupon;
        }

        public ArrayList<PayItemModel> getFlashPay() {
            return flashPay;
        }

        public static class CouponItemModel implements BaseModel, Serializable {

            /**
             * These names end in upper-case URL and ID, unlike the detailUrl style elsewhere in
             * this package, so keep them exactly as they stand.
             */
            private String detailURL;
            private String discountID;
            private String discountName;
            /**
             * Expiry date, prices and stock are all strings. Sorting or comparing them needs
             * parsing first, and nothing here checks their format.
             */
            private String expiryDate;
            private String finalPrice;
            private String oriPrice;
            private String stock;

            public String getDiscountID() {
                return discountID;
            }

            public String getDiscountName() {
                return discountName;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public String getFinalPrice() {
                return finalPrice;
            }

            public String getOriPrice() {
                return oriPrice;
            }

            public String getStock() {
                return stock;
            }

            public String getDetailURL() {
                return detailURL;
            }
        }

        /**
         * One flash-pay store entry; storeId is the only id it holds, and it is kept as text.
         */
        public static class PayItemModel implements BaseModel, Serializable {

            private String pic;

            private String address;

            private String storeId;

            private String subTitle;

            private String title;

            private String info;

            public String getAddress() {
                return address;
            }

            public String getInfo() {
                return info;
            }

            public String getPic() {
                return pic;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }
        }
    }

}
