/*
 * Result listing brands the user likes: the BaseErrorModel fields plus a list of brand items. Each
 * item has id, logo, brandNameZh, brandNameEn and a list of activities. Both nested classes are
 * static and read-only, and ActivitieModel implements only Serializable.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyLikeBrandModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<MyLikeBrandItemModel> data;

    public List<MyLikeBrandItemModel> getData() {
        return data;
    }

    public static class MyLikeBrandItemModel implements BaseModel, Serializable {

        private String brandId;
        private String brandLogo;
        private String brandNameZh;
        private String brandNameEn;
        /**
         * Null when it is not filled, and the getter does not guard it, so callers check before
         * iterating.
         */
        private List<ActivitieModel> activities;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getBrandNameZh() {
            return brandNameZh;
        }

        public String getBrandNameEn() {
            return brandNameEn;
        }

        public List<ActivitieModel> getActivities() {
            return activities;
        }
    }

    public static class ActivitieModel implements Serializable {

        /**
         * storeId is an int here, while every other id in this file is text.
         */
        private int storeId;
        private String type;
        private String name;
        private String objectId;
        private String url;

        public int getStoreId() {
            return storeId;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getUrl() {
            return url;
        }
    }
}
