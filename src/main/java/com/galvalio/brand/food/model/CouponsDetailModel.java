/*
 * Describes one coupon offer with its price, stock, sale counts and time windows, and the store,
 * plaza, city and category it belongs to. It repeats most CommodityDetailModel fields but adds
 * aquireMode and couponsMemberLevels. It also holds isWanda and score as ints and has no
 * storeIcon.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CouponsDetailModel implements BaseModel, Serializable {
    /**
     * An int whose values this class does not interpret; callers decide what each value means.
     */
    private int aquireMode;
    private String beginTime;
    private int categoryId;
    private String categoryName;
    private int category_ThubId;
    private int cityId;
    /**
     * Held as one String; any splitting into separate levels happens outside this class.
     */
    private String couponsMemberLevels;
    private String endTime;
    private String icon;
    private int isWanda;
    private String itemId;
    private String name;
    /**
     * oriPrice and salePrice are floats, so, as in CommodityDetailModel, a value like 9.9f is
     * stored as 9.89999961...; format prices to two decimals before display.
     */
    private float oriPrice;
    private int plazaId;
    private String productId;
    private String productType;
    private int resourceId;
    private int saleNum;
    private int salePoint;
    private float salePrice;
    private String saleTimeEnd;
    private String saleTimeStart;
    /**
     * An int here, so a fractional score cannot be represented, unlike the float score in
     * CommodityDetailModel.
     */
    private int score;
    /**
     * stock, saleNum and salePoint are separate ints; nothing here derives one from another or
     * checks that stock stays non-negative.
     */
    private int stock;
    private String storeId;
    private String storeName;
    private int subCategoryId;
    private String subName;

    public int getAquireMode() {
        return aquireMode;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategory_ThubId() {
        return category_ThubId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCouponsMemberLevels() {
        return couponsMemberLevels;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsWanda() {
        return isWanda;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public float getOriPrice() {
        return oriPrice;
    }

    public int getPlazaId() {
        return plazaId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public int getSalePoint() {
        return salePoint;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public String getSaleTimeEnd() {
        return saleTimeEnd;
    }

    public String getSaleTimeStart() {
        return saleTimeStart;
    }

    public int getScore() {
        return score;
    }

    public int getStock() {
        return stock;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubName() {
        return subName;
    }
}
