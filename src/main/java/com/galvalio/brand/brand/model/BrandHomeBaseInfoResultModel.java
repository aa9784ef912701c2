/*
 * Models the brand home base-info response: BaseErrorModel plus a data object with four lists, for
 * nearby stores, registration cards, big brands and special topics. Each list holds its own nested
 * item class, and all of them are serializable. Only the like flag on topics and the follow flag
 * on big brands have setters, so those two are the values that can change on a loaded item;
 * everything else is read-only.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 品牌首页基础信息接口 返回实体
 */
public class BrandHomeBaseInfoResultModel extends BaseErrorModel implements BaseModel,Serializable {

    /**
     * Null when the response carries no data, and each list inside can also be null on its own, so
     * guard both levels.
     */
    private BaseInfoDataResultModel data;

    public BaseInfoDataResultModel getData() {
        return data;
    }

    public static class BaseInfoDataResultModel implements BaseModel,Serializable {
        
        /**
         * Declared as ArrayList, not List, so whatever fills these four fields must supply
         * ArrayList instances.
         */
        private ArrayList<StoreInfoItemModel> nearByStore;

        private ArrayList<MemberCardItemModel> regCards;

        private ArrayList<BigBrandItemModel> bigBrand;

        private ArrayList<SpecialTopicsItemModel> specialTopics;

        public ArrayList<BigBrandItemModel> getBigBrand() {
            return bigBrand;
        }

        public ArrayList<StoreInfoItemModel> getNearByStore() {
            return nearByStore;
        }

        public ArrayList<MemberCardItemModel> getRegCards() {
            return regCards;
        }

        public ArrayList<SpecialTopicsItemModel> getSpecialTopics() {
            return specialTopics;
        }

        /**
         * One topic card: picture, detail link, id, title, a like count as text and a like flag.
         */
        public static class SpecialTopicsItemModel implements BaseModel,Serializable {

            private String bigPic;
            private String detailUrl;
            private String id;
            private String title;
            /**
             * The like count is a string, and nothing here keeps it in step with the flag.
             * Changing it after setLike means parsing and reformatting it in the caller.
             */
            private String loveSize;
            /**
             * The field isLike pairs with isLike() and setLike(). Under JavaBean naming the
             * property is therefore called like, while the field keeps the is prefix. It defaults
             * to false.
             */
            private boolean isLike;

            public boolean isLike() {
                return isLike;
            }

            public void setLike(boolean like) {
                isLike = like;
            }

            public String getLoveSize() {
                return loveSize;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getBigPic() {
                return bigPic;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * One nearby store shown by name, logo, address and distance, all read-only strings.
         */
        public static class StoreInfoItemModel implements BaseModel,Serializable {

            private String address;

            private String distance;
            
            private String logo;
            
            private String name;

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }
        }
        
        /**
         * One big brand tile: logo, id, brandNameZh, fan count and background picture, plus a
         * follow flag.
         */
        public static class BigBrandItemModel implements BaseModel,Serializable {

            private String brandLogo;
            private String brandId;
            private String brandNameZh;
            /**
             * The fan count is text and is not tied to isFollow here, so adjusting it when the
             * flag flips needs parsing in the caller.
             */
            private String fansNum;
            private String bgPic;
            /**
             * This follows the same pattern as isLike: isFollow() and setFollow() name a bean
             * property follow. The flag defaults to false.
             */
            private boolean isFollow;

            public boolean isFollow() {
                return isFollow;
            }

            public void setFollow(boolean follow) {
                isFollow = follow;
            }

            public String getBrandId() {
                return brandId;
            }

            public String getBrandLogo() {
                return brandLogo;
            }

            public String getBrandNameZh() {
                return brandNameZh;
            }

            public String getFansNum() {
                return fansNum;
            }

            public String getBgPic() {
                return bgPic;
            }
        }

        /**
         * One registration card entry: name, logo, a type string and a bizId, with no setters.
         */
        public static class MemberCardItemModel implements BaseModel,Serializable {

            private String cardName;
            
            private String logo;
            
            private String type;
            
            private String bizId;

            public String getCardName() {
                return cardName;
            }

            public String getLogo() {
                return logo;
            }

            public String getType() {
                return type;
            }

            public String getBizId() {
                return bizId;
            }
        }
    }

}
