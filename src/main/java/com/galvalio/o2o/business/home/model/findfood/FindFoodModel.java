/*
 * Serializable response for the food listing. It holds status and message, then Data with counts,
 * the Item list and a list of scenes. Each Item describes one entry, with nested beans for
 * products, business categories and coupons. Only the top-level fields, storeCount, scenes and the
 * SceneModel fields have getters. Every other field is public and read directly.
 */
package com.galvalio.o2o.business.home.model.findfood;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FindFoodModel implements BaseModel, Serializable {

    public int status;
    public String message;
    public Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * 美味内容存储
     */
    public static class Data implements Serializable {

        /**
         * count and storeCount are separate totals. Only storeCount has a getter, so callers that
         * need count read the field directly.
         */
        public int count;
        public int storeCount;

        public List<Item> list;

        /**
         * Null until set. getScenes returns it as is, so callers must handle null themselves.
         */
        public List<SceneModel> scenes;

        public int getStoreCount() {
            return storeCount;
        }

        public List<SceneModel> getScenes() {
            return scenes;
        }

        public static class Item implements BaseModel, Serializable {

            public String id;

            public String pic;
            public String title;
            /**
             * label is a list of strings here. FindFoodManifestModel.Data.Item keeps label as a
             * single string, so the two Item types cannot be used in place of each other.
             */
            public List<String> label;
            public String area;                 //地区
            public List<StoreProductBean> storeProduct;
            public String storeTypeName;
            public List<CouponsBean> coupons;
            public String detailUrl;
            public String type;
            public String distance;
            public String storeAddress;

            public String master;
            public String recommend;                //商户推荐理由
            public List<StoreBizCategorysBean> storeBizCategorys;
            /**
             * Int flags such as isFamousBrand, isCop, isOneFlash and isFollow start at 0. The code
             * here gives no meaning to any other value.
             */
            public int isFamousBrand;
            public String ntype;
            public String cityId;               //地区 编号
            public String plazaId;              //广场编号
            public String plazaName;            //广场名字
            public String couponName;
            public String storeZ;
            public String goodName;
            public int isCop;
            public int countyId;
            public String countyName;
            public String bizCategory;
            public int busiDistrictId;
            public int storeScore;
            public String blogId;
            public String blogTitle;
            public int isOneFlash;

            public int isFollow;//是否已关注

            public static class StoreProductBean implements Serializable {
                public String type;
                public String icon;
                public String title;
            }

            public static class StoreBizCategorysBean implements Serializable {
                public String id;
                public String name;
                public int parentId;
                public int level;
            }

            public static class CouponsBean implements Serializable {
                public int vendibility;
                public int saleStatus;
                public String id;
                public String title;
                public int pubTime;
                public int showInApp;
            }

        }

        /**
         * SceneModel keeps id and title package-private, so code outside this package can read
         * them only through the two getters.
         */
        public static class SceneModel implements Serializable {
            String id;
            String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

    }

}
