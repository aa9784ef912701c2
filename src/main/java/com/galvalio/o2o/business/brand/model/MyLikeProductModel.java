/*
 * Response model for products in the "my likes" list: it extends BaseErrorModel and holds
 * MyLikeProductItemModel rows, each with an optional nested ActivityItemModel carrying a promotion
 * code. Prices, availability and type are all Strings, so the model does no numeric parsing or
 * range checks. The classes have getters only, and type is the one field given a starting value.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我喜欢-商品列表网络返回结果对象模型
 * 
 */
public class MyLikeProductModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * Returned as this same list, not a copy; null until filled.
     */
    private List<MyLikeProductItemModel> data;

    public List<MyLikeProductItemModel> getData() {
        return data;
    }

    /**
     * 我喜欢-商品列表-商品Item对象模型
     */
    public static class MyLikeProductItemModel implements BaseModel, Serializable {

        /**
         * 商品id
         */
        private String productId;

        /**
         * 商品图片
         */
        private String picture;

        /**
         * 商品名称
         */
        private String productName;

        /**
         * 商品最大售价
         */
        private String maxPrice;

        /**
         * 商品最小售价
         */
        private String minPrice;

        /**
         * 商品最小原价
         */
        private String goodMinPrice;

        /**
         * 商品最大原价
         */
        private String goodMaxPrice;

        /**
         * 是否可用
         */
        private String isAvailable;

        /**
         * 商品类型（1：普通商品;2：组合商品）
         */
        private String type = "1";

        /**
         * 商品活动信息对象
         */
        private ActivityItemModel activity;

        /**
         * 商品跳转URL
         */
        private String jumpUrl;

        /**
         * @return the productId
         */
        public String getProductId() {
            return productId;
        }

        /**
         * @return the picture
         */
        public String getPicture() {
            return picture;
        }

        /**
         * @return the productName
         */
        public String getProductName() {
            return productName;
        }

        /**
         * @return the maxPrice
         */
        public String getMaxPrice() {
            return maxPrice;
        }

        /**
         * @return the minPrice
         */
        public String getMinPrice() {
            return minPrice;
        }

        /**
         * @return the goodMinPrice
         */
        public String getGoodMinPrice() {
            return goodMinPrice;
        }

        /**
         * @return the goodMaxPrice
         */
        public String getGoodMaxPrice() {
            return goodMaxPrice;
        }

        /**
         * @return the isAvailable
         */
        public String getIsAvailable() {
            // isAvailable is a String, so availability checks compare text rather than a boolean.
            return isAvailable;
        }

        /**
         * @return the type
         */
        public String getType() {
            // Returns "1" for an item whose type was left as constructed, because the field
            // initializer sets it to "1".
            return type;
        }

        /**
         * @return the activity
         */
        public ActivityItemModel getActivity() {
            // Null unless filled; check it before calling getPromotionCode.
            return activity;
        }

        /**
         * @return the jumpUrl
         */
        public String getJumpUrl() {
            // Returned exactly as stored; no check of the URL happens here.
            return jumpUrl;
        }

        /**
         * 品牌活动信息对象
         */
        public static class ActivityItemModel implements BaseModel, Serializable {

            /**
             * 优惠规则编号
             */
            private String promotionCode;

            /**
             * @return the promotionCode
             */
            public String getPromotionCode() {
                // ActivityItemModel is static, so it can be built without an enclosing
                // MyLikeProductItemModel.
                return promotionCode;
            }
        }
    }
}
