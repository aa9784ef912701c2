/*
 * Holds one keyword search result as a flat bean that carries fields for several kinds of result
 * at once: general entries, places, films, goods and stores. Callers read it through getters. Only
 * sortIndex, cinemaId and cinemaStatus can be written through setters in this class. Unset String
 * and List fields read back as null, int fields as 0 and double fields as 0.0, so readers should
 * check for these values before use. It implements BaseModel, the type taken by the bind methods
 * of the controllers, and is marked Serializable.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 *  品牌搜索model
 */
public class KeyWordSearchDataModel implements BaseModel, Serializable{

    //综合
    private String type;
    /**
     * These fields are read only through the getters below, and an absent value reads as null.
     */
    private String title;
    private String desc;
    private String pic;
    /**
     * The only field of this group with a setter; results never given an index all share the
     * default 0.
     */
    private int sortIndex;

    //地点
    private String plazaName;
    private String status;
    private String id;
    private String cityId;
    private String plazaId;
    /**
     * relate is an int, so an absent value reads as 0 rather than null, unlike the String fields
     * beside it.
     */
    private int relate;

    private String storeZ;
    /**
     * getFilmTypes returns this same list reference, so a caller that changes the list changes the
     * model; it is null when never set.
     */
    private List<String> filmTypes;
    private String filmArea;
    private String filmDuration;
    /**
     * Both counters are ints that read 0 when unset, so a real 0 and a missing value look the
     * same.
     */
    private int brandHot;
    private int brandSubscription;
    private String icon;


    private String startTime;
    private String endTime;
    private String brandIcon;
    private String subtitle;
    /**
     * couponNum and distance are kept as Strings, not numbers, so any arithmetic on them needs
     * parsing first and must handle null.
     */
    private String couponNum;
    private String distance;
    /**
     * Set through setCinemaStatus; reads 0 until that setter is called.
     */
    private int cinemaStatus;
    private String brandCategoryName;
    private String promotionCode;
    private String qname;
    private String shopdetailurl;
    private String shopstatus;


    private String filmDimen;
    private String filmScore;
    private String cinemaId;


    //商品model
    private String storeCoupon;
    private String storeFlashbuy;
    private String storeBunkNo;
    private String goodsIcon;
    /**
     * Prices are doubles, so 0.0 is both the unset value and a possible real price, and sums of
     * them can carry binary rounding error.
     */
    private double oriPrice;
    private double price;
    private double maxPrice;
    private double minPrice;
    /**
     * Each element pairs an icon with a title; the list is null when the result has no product
     * tags set.
     */
    private List<KeyWordSearchStoreProductModel> storeProduct;

    //商家model
    private String storeId;
    private String storeName;
    private int storeNum;
    private double storeScore;
    private String storeTypeName;
    private double avgPrice;
    private String num;
    private String waitcount;


    /**
     * Returned as the same list reference by getStoreIcon, so changes by a caller show up in this
     * model.
     */
    private List<String> storeIcon;
    private String storeDetailUrl;

    /**
     * Reads storeDetailUrl, a separate field from shopdetailurl; nothing in this class copies one
     * into the other.
     */
    public String getStoreDetailUrl() {
        return storeDetailUrl;
    }

    /**
     * 排序用
     */
    public void setSortIndex(int integer) {
        this.sortIndex = integer;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaid) {
        this.cinemaId = cinemaid;
    }

    public int getCinemaStatus() {
        return cinemaStatus;
    }

    public void setCinemaStatus(int cinemastatus) {
        this.cinemaStatus = cinemastatus;
    }

    public String getId() {
        return id;
    }

    public String getCityId() {
        return cityId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getDistance() {
        return distance;
    }
    public String getBrandCategoryName() {
        return brandCategoryName;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public int getBrandHot() {
        return brandHot;
    }
    public int getBrandSubscription() {
        return brandSubscription;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public String getFilmArea() {
        return filmArea;
    }

    public String getFilmDimen() {
        return filmDimen;
    }

    public String getFilmDuration() {
        return filmDuration;
    }
    public String getFilmScore() {
        return filmScore;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public List<String> getFilmTypes() {
        return filmTypes;
    }



    public double getOriPrice() {
        return oriPrice;
    }
    public double getPrice() {
        return price;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public String getStoreZ() {
        return storeZ;
    }

    public String getDesc() {
        return desc;
    }
    public List<KeyWordSearchStoreProductModel> getStoreProduct() {
        return storeProduct;
    }

    public double getStoreScore() {
        return storeScore;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public int getStoreNum() {
       return  storeNum;
    }

    public String getStoreBunkNo() {
        return storeBunkNo;
    }
    public String getStoreFlashbuy() {
        return storeFlashbuy;
    }

    public String getStoreCoupon() {
        return storeCoupon;
    }

    public List<String> getStoreIcon() {
        return storeIcon;
    }
    public double getAvgPrice() {
        return avgPrice;
    }
    public int getRelate() {
        return relate;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStatus() {
        return status;
    }
    public String getNum() {
        return num;
    }
    public String getQname() {
        return qname;
    }

    public String getShopstatus() {
        return shopstatus;
    }
    public String getShopdetailurl() {
        return shopdetailurl;
    }

    public String getWaitcount() {
        return waitcount;
    }
}
