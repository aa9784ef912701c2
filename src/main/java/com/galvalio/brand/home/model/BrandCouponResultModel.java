/*
 * Holds the parsed response of the coupon endpoint requested by BrandCouponRequest. The error
 * fields come from BaseErrorModel, and the payload sits in data. The payload carries a coupon list
 * and a pay-card list. Apart from setCoupon, fields are only filled by deserialization. All item
 * values, including prices and stock, are kept as strings exactly as sent.
 */
package com.galvalio.brand.home.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandCouponResultModel extends BaseErrorModel implements BaseModel, Serializable
{
    /**
     * This is null when the response has no data object, so callers must check it before reading
     * coupons.
     */
    private CouponResultModel data;

    public CouponResultModel getData()
    {
        return data;
    }

    public static class CouponResultModel implements BaseModel, Serializable
    {
        /**
         * Filled from the response, or through setCoupon when FoodTopPresenter wraps the food
         * discount list in this type.
         */
        private ArrayList<CouponItemModel> coupon;

        public ArrayList<CouponItemModel> getCoupon()
        {
            return coupon;
        }
        
        public void setCoupon(ArrayList<CouponItemModel> coupon)
        {
            this.coupon = coupon;
        }
        
        /**
         * There is no setter, so this list is only filled by parsing. It stays null in models
         * built by hand.
         */
        private ArrayList<PayCardsListItemModel> payCardsList;

        public ArrayList<PayCardsListItemModel> getPayCardsList()
        {
            return payCardsList;
        }
        
        public static class PayCardsListItemModel implements BaseModel, Serializable
        {
            private String id;
            private String pic;
            private String tag;
            private String title;
            
            public String getId()
            {
                return id;
            }

            public String getPic()
            {
                return pic;
            }

            public String getTag()
            {
                return tag;
            }

            public String getTitle()
            {
                return title;
            }
        }



        /**
         * A single coupon entry. FoodTopModel's discount list uses this same type, which lets one
         * coupon binder render both brand and food coupons.
         */
        public static class CouponItemModel implements BaseModel, Serializable
        {
            private String bigBrandTag;
            private String couponPic;
            private String detailURL;
            private String discountID;
            private String discountName;
            private String expiryDate;
            /**
             * Both prices and stock are strings, so any arithmetic or comparison needs parsing and
             * must handle a null value.
             */
            private String finalPrice;
            private String oriPrice;
            private String stock;

            public String getCouponPic()
            {
                return couponPic;
            }
            public String getBigBrandTag()
            {
                return bigBrandTag;
            }

            public String getDiscountID()
            {
                return discountID;
            }

            public String getDiscountName()
            {
                return discountName;
            }

            public String getExpiryDate()
            {
                return expiryDate;
            }

            public String getFinalPrice()
            {
                return finalPrice;
            }

            public String getOriPrice()
            {
                return oriPrice;
            }

            public String getStock()
            {
                return stock;
            }

            public String getDetailURL()
            {
                return detailURL;
            }
        }
    }
}
