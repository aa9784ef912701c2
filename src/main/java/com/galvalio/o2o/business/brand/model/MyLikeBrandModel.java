/*
 * Response model for the brands in the user's "my likes" section: it extends BaseErrorModel and
 * holds a list of MyLikeBrandItemModel, each carrying id, logo, Chinese and English names and a
 * list of ActivitieModel entries. ActivitieModel is a static nested class of the outer type rather
 * than of the item, and implements only Serializable. Every class here has getters only, so its
 * own code never changes a field after construction.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我喜欢模块-品牌列表网络返回结果对象模型
 * 
 */
public class MyLikeBrandModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<MyLikeBrandItemModel> data;

    public List<MyLikeBrandItemModel> getData() {
        return data;
    }

    /**
     * 我喜欢模块-品牌-品牌对象模型
     */
    public static class MyLikeBrandItemModel implements BaseModel, Serializable {

        /**
         * 品牌ID
         */
        private String brandId;

        /**
         * 品牌LOGO
         */
        private String brandLogo;

        /**
         * 品牌中文名称
         */
        private String brandNameZh;

        /**
         * 品牌英文名称
         */
        private String brandNameEn;

        /**
         * 品牌活动信息
         */
        private List<ActivitieModel> activities;

        /**
         * @return the brandId
         */
        public String getBrandId() {
            return brandId;
        }

        /**
         * @return the brandLogo
         */
        public String getBrandLogo() {
            return brandLogo;
        }

        /**
         * @return the brandNameZh
         */
        public String getBrandNameZh() {
            return brandNameZh;
        }

        /**
         * @return the brandNameEn
         */
        public String getBrandNameEn() {
            return brandNameEn;
        }

        /**
         * @return the activities
         */
        public List<ActivitieModel> getActivities() {
            // Null unless filled, and returned as the same list rather than a copy, so changes to
            // it change this item.
            return activities;
        }
    }

    /**
     * 我喜欢模块-品牌-品牌对象模型-活动对象模型
     */
    public static class ActivitieModel implements Serializable {

        /**
         * 店铺ID
         */
        private int storeId;

        /**
         * 活动类型(1:商品列表；2:活动列表)
         */
        private String type;

        /**
         * 活动名称
         */
        private String name;

        /**
         * 品牌活动ID，activityId和productType组成
         */
        private String objectId;
        private String url;

        /**
         * @return the storeId
         */
        public int getStoreId() {
            // storeId is an int here while other models keep storeId as a String, so matching them
            // needs a conversion.
            return storeId;
        }

        /**
         * @return the type
         */
        public String getType() {
            // type is kept as a String, so checks against its values must compare text, not
            // numbers.
            return type;
        }

        /**
         * @return the name
         */
        public String getName() {
            return name;
        }

        /**
         * @return the objectId
         */
        public String getObjectId() {
            return objectId;
        }

        /**
         * @return the url
         */
        public String getUrl() {
            return url;
        }
    }
}
