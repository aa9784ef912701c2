/*
 * Holds the base information of a brand home page in one data node beside the error fields
 * inherited from BaseErrorModel. The node has a color string, three URL strings, a list of album
 * images and a list of category entries. All of these are read-only.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class BrandHomeBaseInfoResultModel extends BaseErrorModel implements BaseModel, Serializable
{
    private BaseInfoDataResultModel data;

    public BaseInfoDataResultModel getData() {
        return data;
    }

    public static class BaseInfoDataResultModel implements BaseModel, Serializable
    {
        /**
         * color is kept as raw text; turning it into a usable color value is left to the caller.
         */
        private String color;
        private String bigBrandUrl;
        private String payUrl;
        private String couponUrl;
        private List<AlbumUrlsModel> albumUrls;
        /**
         * The field is named categorys but is read through getFunctionBallList, so the field name
         * and the getter name differ.
         */
        private List<FunctionBallListItemModel> categorys;

        public List<AlbumUrlsModel> getAlbumUrls()
        {
            return albumUrls;
        }

        public String getBigBrandUrl()
        {
            return bigBrandUrl;
        }

        public String getColor()
        {
            return color;
        }

        public String getCouponUrl()
        {
            return couponUrl;
        }

        public List<FunctionBallListItemModel> getFunctionBallList()
        {
            return categorys;
        }

        public String getPayUrl()
        {
            return payUrl;
        }

        /**
         * One category entry: name, picture and id, all Strings that default to null.
         */
        public static class FunctionBallListItemModel implements BaseModel, Serializable
        {
            private String cateName;
            private String picture;
            private String categoryId;

            public String getCategoryId()
            {
                return categoryId;
            }

            public String getCateName()
            {
                return cateName;
            }

            public String getPicture()
            {
                return picture;
            }
        }

        /**
         * One album image: a picture string and an id.
         */
        public static class AlbumUrlsModel implements BaseModel, Serializable
        {
            private String bigPic;
            private String id;

            public String getBigPic()
            {
                return bigPic;
            }

            public String getId()
            {
                return id;
            }
        }
    }
}
