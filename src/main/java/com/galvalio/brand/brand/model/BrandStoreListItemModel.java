/*
 * Holds one store row for a brand's store list: identity, rating, category, activity and coupon
 * flags, address, title, distance and two string arrays. Each value is read and written through a
 * plain getter/setter pair that does no checks. Field names keep snake_case and suffixed
 * spellings, while the accessors use camelCase names.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandStoreListItemModel implements BaseModel, Serializable {

    private String store_id;
    private float averageScore_d;
    private int category_id;
    private String store_type_name;
    private String icon;
    /**
     * Kept as an int rather than a boolean, so any value, not just 0 or 1, passes through
     * unchanged; is_coup works the same way.
     */
    private int is_activity;
    private int is_coup;
    /**
     * Both getPlazaName and setPlazaName pass this array by reference, so changing an array a
     * caller holds also changes this model; it is null until set.
     */
    private String[] plaza_name;
    private String storeAddress_s;
    private String title;
    /**
     * Distance is kept as text, so sorting stores by it needs parsing first.
     */
    private String distance;
    /**
     * Like plaza_name, the same array instance is shared with whoever passed it in or read it.
     */
    private String[] icons;

    public String getStoreId() {
        return store_id;
    }

    public void setStoreId(String store_id) {
        this.store_id = store_id;
    }

    public float getAverageScore() {
        return averageScore_d;
    }

    public void setAverageScore(float averageScore_d) {
        this.averageScore_d = averageScore_d;
    }

    public int getCategoryId() {
        return category_id;
    }

    public void setCategoryId(int category_id) {
        this.category_id = category_id;
    }

    public String getStoreTypeName() {
        return store_type_name;
    }

    public void setStoreTypeName(String store_type_name) {
        this.store_type_name = store_type_name;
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

    public void setIsActivity(int is_activity) {
        this.is_activity = is_activity;
    }

    public int getIsCoup() {
        return is_coup;
    }

    public void setIsCoup(int is_coup) {
        this.is_coup = is_coup;
    }

    public String[] getPlazaName() {
        return plaza_name;
    }

    public void setPlazaName(String[] plaza_name) {
        this.plaza_name = plaza_name;
    }

    public String getStoreAddress() {
        return storeAddress_s;
    }

    public void setStoreAddress(String storeAddress_s) {
        this.storeAddress_s = storeAddress_s;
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

    public String[] getIcons() {
        return icons;
    }

    public void setIcons(String[] icons) {
        this.icons = icons;
    }

}
