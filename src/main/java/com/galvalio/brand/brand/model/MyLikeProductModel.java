/*
 * Result listing products the user likes: the BaseErrorModel fields plus a list of product items.
 * Each item has id, picture, name, two price ranges, availability, type, an optional activity with
 * a promotion code, and a jump URL. All members are read-only.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyLikeProductModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<MyLikeProductItemModel> data;

    public List<MyLikeProductItemModel> getData() {
        return data;
    }

    public static class MyLikeProductItemModel implements BaseModel, Serializable {

        private String productId;
        private String picture;
        private String productName;
        /**
         * All four prices are text, so comparing or formatting them as numbers needs parsing
         * first.
         */
        private String maxPrice;
        private String minPrice;
        private String goodMinPrice;
        private String goodMaxPrice;
        /**
         * Availability is text, not a boolean.
         */
        private String isAvailable;
        /**
         * Every instance made with new starts with "1", and no setter exists to change it.
         */
        private String type = "1";
        /**
         * Null when there is no activity entry, and getActivity returns it unchecked.
         */
        private ActivityItemModel activity;
        private String jumpUrl;

        public String getProductId() {
            return productId;
        }

        public String getPicture() {
            return picture;
        }

        public String getProductName() {
            return productName;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getGoodMinPrice() {
            return goodMinPrice;
        }

        public String getGoodMaxPrice() {
            return goodMaxPrice;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public String getType() {
            return type;
        }

        public ActivityItemModel getActivity() {
            return activity;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public static class ActivityItemModel implements BaseModel, Serializable{
            
            private String promotionCode;

            public String getPromotionCode() {
                return promotionCode;
            }
        }
    }
}
