/*
 * Mutable bean holding one row of a brand's store list: each setter stores its argument into a
 * private field and the matching getter returns it, with no checks, conversion or defaults.
 * Accessor names are camel case while several fields keep underscores or suffixes (store_id,
 * averageScore_d, storeAddress_s), so code that binds by field name and code that uses the
 * accessors see different names for the same value. Fields never set stay at Java defaults: null
 * for strings and arrays, zero for numbers.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌店铺列表对象模型
 * 
 */
public class BrandStoreListItemModel implements BaseModel, Serializable {
    /**
     * Kept as a float; setAverageScore stores it without rounding or range checks.
     */
    private float averageScore_d;

    private int category_id;

    private String distance;

    private String icon;

    /**
     * Set and returned as the same array reference, so a caller that edits the array after
     * setIcons or getIcons changes what this model holds; plaza_name behaves the same way.
     */
    private String[] icons;

    private int is_activity;

    private int is_coup;

    private String[] plaza_name;

    private String storeAddress_s;

    private String store_id;

    private String store_type_name;

    private String title;

    public String getStoreId() {
        return store_id;
    }

    public void setStoreId(String storeId) {
        this.store_id = storeId;
    }

    public float getAverageScore() {
        return averageScore_d;
    }

    public void setAverageScore(float averageScore) {
        this.averageScore_d = averageScore;
    }

    public int getCategoryId() {
        return category_id;
    }

    public void setCategoryId(int categoryId) {
        this.category_id = categoryId;
    }

    public String getStoreTypeName() {
        return store_type_name;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.store_type_name = storeTypeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsActivity() {
        return is_activity;
    }

    public void setIsActivity(int isActivity) {
        this.is_activity = isActivity;
    }

    public int getIsCoup() {
        return is_coup;
    }

    public void setIsCoup(int isCoup) {
        this.is_coup = isCoup;
    }

    public String[] getPlazaName() {
        return plaza_name;
    }

    public void setPlazaName(String[] plazaName) {
        this.plaza_name = plazaName;
    }

    public String getStoreAddress() {
        return storeAddress_s;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress_s = storeAddress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * @return the icons
     */
    public String[] getIcons() {
        return icons;
    }

    /**
     * @param icons the icons to set
     */
    public void setIcons(String[] icons) {
        this.icons = icons;
    }
}
