/*
 * Holds one search result: a type string, an emptyTopic string, and one payload field for each
 * result kind, each typed by an inner class. getViewType maps type, ignoring case, to an integer
 * view type, and getAllType returns the known type keys. Nothing links the payload fields to type,
 * so whoever fills the model decides which payload is set.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchTopicItemModel implements ViewTypeProvider, BaseModel, Serializable {
    /**
     * Drives getViewType, which ignores case, so "UGC" and "ugc" both give 1, while null or an
     * unrecognised value gives 0.
     */
    public String type;
    public String emptyTopic;
    public ShareItem resultFeed;
    public MoviesItem resultMovies;
    public CouponItem resultCoupon;
    public ShoppingItem resultShopping;
    public TopicItem resultTopic;
    public StoreItem resultStore;
    public GoodsItem resultCommodity;
    public PlazaItem resultPlaza;
    public ActivityItem resultActivity;
    public BrandItem resultBrand;

    /**
     * Every payload class here except TopicItem extends CommonItem to get title and pic. All of
     * these classes are non-static inner classes, so creating one needs an enclosing
     * SearchTopicItemModel instance, and each one keeps a reference to it.
     */
    public class CommonItem implements BaseModel, Serializable{
        public String title;
        public String pic;
    }

    public class ShareItem extends CommonItem implements BaseModel, Serializable {
        public String previewText;
        public String feedId;
        public String publishTime;
    }

    public class StoreItem extends CommonItem implements BaseModel,Serializable{
        public String url;
        public String storeId;
        public String distance;
        public String storeTypeName;
        public String countyName;
        public String storeScore;
        public String storeZ;

    }

    public class ActivityItem extends CommonItem implements BaseModel,Serializable{
        public String id;
        public String ntype;
        public String subtitle;
        public String startTime;
        public String endTime;
        public String plazaId;
        public String plazaName;
        public String storeId;
        public String storeName;
        public String icon;
        public String cityId;
    }

    public class BrandItem extends CommonItem implements BaseModel, Serializable{
        public String brandId;
        public String brandHot;
        public String brandIcon;
        public String brandCategoryName;
        public String icon;
        public String ntype;
    }

    public class CouponItem extends CommonItem implements BaseModel, Serializable {
        public String couponId;
        public String storeId;
        public String storeName;
        public String price;
        public String distance;
        public String startTime;
        public String endTime;
        public String content;
        public String cityId;
        public String plazaId;
        public String plazaName;
        public String compNumber;
    }

    public class GoodsItem extends CommonItem implements BaseModel, Serializable {
        public String icon;
        public String maxPrice;
        public String minPrice;
        public String subtitle;
        public String storeId;
        public String storeName;
        public String storeZ;
        public String commodityId;
        public String cityId;
        public String plazaId;
        public String ntype;
        public String goodsIcon;
    }

    public class PlazaItem extends CommonItem implements BaseModel, Serializable{
        public String id;
        public String ntype;
        public String cityId;
        public String plazaId;
        public String plazaName;
        public String subtitle;
        public String icon;
        public String distance;

    }

    public class ShoppingItem extends CommonItem implements BaseModel, Serializable {
        public String shoppingId;
        public String storeId;
        public String storeName;
        public String price;
        public String favorablePrice;
        public String startTime;
        public String endTime;
        public String plazaId;
        public String cityId;
        public String plazaName;
        public List<String> tags;
        public String content;
        public String promotionCode;
    }

    public class MoviesItem extends CommonItem implements BaseModel, Serializable {
        public String distance;
        public String corner;
        public String startTime;
        public String time;
        public String price;
        public String country;
        public String score;
        public String movieId;
        public String content;
        public ArrayList<String> filmTypes;
    }

    /**
     * Does not extend CommonItem and declares its own title. Its Cover is also a non-static inner
     * class, nested two levels deep, so creating one needs a TopicItem instance.
     */
    public class TopicItem implements
            BaseModel,
            Serializable {
        public String ID;
        public String title;
        public Cover cover;
        public int followTotal;
        public boolean isFollow;
        public boolean hasNew;
        public int memberFollowTotal;
        public int memberTotal;
        public String content;
        public String description;

        public class Cover implements BaseModel,Serializable {
            public int width;
            public int height;
            public String name;
        }
    }

    /**
     * Builds a new map on every call in which each of twelve lower-case keys maps to the same
     * string. It leaves out "empty", which getViewType still recognises, so looking up "empty"
     * here returns null. HashMap lookups are case-sensitive, so "Film" is not found here, even
     * though getViewType accepts it.
     */
    public static HashMap<String, String> getAllType() {
        HashMap<String, String> types = new HashMap<String, String>();
        types.put("ugc", "ugc");
        types.put("pgc", "pgc");
        types.put("kol", "kol");
        types.put("film", "film");
        types.put("coupon", "coupon");
        types.put("flashbuy", "flashbuy");
        types.put("commodity", "commodity");
        types.put("store","store");
        types.put("topic","topic");
        types.put("plaza","plaza");
        types.put("activity","activity");
        types.put("brand","brand");
        return types;
    }

    @Override
    public int getViewType() {
        if ("ugc".equalsIgnoreCase(type)
                || "pgc".equalsIgnoreCase(type)
                || "kol".equalsIgnoreCase(type)) {
            // The three feed kinds share one view type.
            return 1;
        } else if ("film".equalsIgnoreCase(type)) {
            return 3;
        } else if ("coupon".equalsIgnoreCase(type)) {
            return 2;
        } else if ("flashbuy".equalsIgnoreCase(type)) {
            return 4;
        } else if ("empty".equalsIgnoreCase(type)) {
            return 5;
        } else if ("commodity".equalsIgnoreCase(type)) {
            return 6;
        }else if("store".equalsIgnoreCase(type)){
            return 7;
        }else if("topic".equalsIgnoreCase(type)){
            return 8;
        }else if ("plaza".equalsIgnoreCase(type)){
            return 9;
        }else if("activity".equalsIgnoreCase(type)){
            return 10;
        }else if("brand".equalsIgnoreCase(type)){
            return 11;
        }else {
            return 0;
        }
    }
}
