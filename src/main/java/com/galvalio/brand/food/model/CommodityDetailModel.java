/*
 * Describes one commodity item: its pricing, stock and sales counts, its sale and validity times,
 * and the store, plaza, city and category it belongs to. Fields are read through getters only; the
 * class has no setters or constructor.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CommodityDetailModel implements BaseModel, Serializable {
    private String beginTime;
    private int categoryId;
    private String categoryName;
    private int category_ThubId;
    private int cityId;
    private String endTime;
    private String icon;
    /**
     * A String here, whereas CouponsDetailModel and CateringExcellentStoreDetailModel hold isWanda
     * as an int, so the same check must be written differently for each model.
     */
    private String isWanda;
    private String itemId;
    private String name;
    /**
     * Prices are floats, which cannot store most decimal amounts exactly: 19.9f is held as
     * 19.8999996..., so format prices before showing them and avoid exact equality tests.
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
     * A float here, but an int in CouponsDetailModel and CateringExcellentStoreDetailModel.
     */
    private float score;
    private int stock;
    /**
     * Kept apart from icon, so this model carries both an item icon field and a store icon field.
     */
    private String storeIcon;
    /**
     * A String, unlike the int storeId of CateringExcellentStoreDetailModel.
     */
    private String storeId;
    private String storeName;
    private int subCategoryId;
    private String subName;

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

    public String getEndTime() {
        return endTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsWanda() {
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

    public float getScore() {
        return score;
    }

    public int getStock() {
        return stock;
    }

    public String getStoreIcon() {
        return storeIcon;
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
