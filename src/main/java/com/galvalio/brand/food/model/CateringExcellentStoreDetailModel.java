/*
 * Describes one catering store entry with its plaza, city, category, sale-time and
 * service-capability fields, and serves as the element type of
 * CateringExcellentStoreListModel.data. Every field is a plain value with its own getter. All but
 * brandId, categorySubId and category_ThubId also have setters, so those three cannot be changed
 * through the class's own methods. The fields are independent: no setter touches any field but its
 * own.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CateringExcellentStoreDetailModel implements BaseModel, Serializable {
    private int brandId;
    private int categoryId;
    /**
     * Held apart from catgName; setCategoryName and setCatgName each change only their own field,
     * so the two values can differ.
     */
    private String categoryName;
    private int categorySubId;
    private int category_ThubId;
    private String catgName;
    private int cityId;
    /**
     * Stored as an int; no method here interprets its value, so any flag meaning is decided by
     * callers.
     */
    private int deleted;
    private int hasCateringContract;
    private int hasCoupons;
    /**
     * Unlike the other has/is fields this is a String, so it may be null and is compared as text
     * rather than as a number.
     */
    private String hasProduct;
    private int hasPromotion;
    private String icon;
    private int isPlaza;
    /**
     * These support fields are ints that read as 0 until set; nothing here limits them to
     * particular values.
     */
    private int isSupportReserveSeat;
    private int isSupportSelfOrder;
    private int isSupportSmartQueue;
    private int isWanda;
    private int plazaId;
    private String plazaName;
    private int resourceId;
    /**
     * Sale times are kept as raw strings; this class does no parsing and no ordering check between
     * saleTimeStart and saleTimeEnd.
     */
    private String saleTimeEnd;
    private String saleTimeStart;
    private int score;
    /**
     * An int here, while CommodityDetailModel and CouponsDetailModel hold storeId as a String, so
     * matching stores across these models needs a conversion, for example String.valueOf(12) to
     * compare with "12".
     */
    private int storeId;
    private String storeName;
    /**
     * Separate from storeName; setting one leaves the other unchanged.
     */
    private String storeViewName;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreViewName() {
        return storeViewName;
    }

    public void setStoreViewName(String storeViewName) {
        this.storeViewName = storeViewName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSaleTimeStart() {
        return saleTimeStart;
    }

    public void setSaleTimeStart(String saleTimeStart) {
        this.saleTimeStart = saleTimeStart;
    }

    public String getSaleTimeEnd() {
        return saleTimeEnd;
    }

    public void setSaleTimeEnd(String saleTimeEnd) {
        this.saleTimeEnd = saleTimeEnd;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public void setPlazaName(String plazaName) {
        this.plazaName = plazaName;
    }

    public int getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(int plazaId) {
        this.plazaId = plazaId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getIsWanda() {
        return isWanda;
    }

    public void setIsWanda(int isWanda) {
        this.isWanda = isWanda;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCatgName() {
        return catgName;
    }

    public void setCatgName(String catgName) {
        this.catgName = catgName;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getHasProduct() {
        return hasProduct;
    }

    public void setHasProduct(String hasProduct) {
        this.hasProduct = hasProduct;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsPlaza() {
        return isPlaza;
    }

    public void setIsPlaza(int isPlaza) {
        this.isPlaza = isPlaza;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getHasCateringContract() {
        return hasCateringContract;
    }

    public void setHasCateringContract(int hasCateringContract) {
        this.hasCateringContract = hasCateringContract;
    }

    public int getIsSupportSelfOrder() {
        return isSupportSelfOrder;
    }

    public void setIsSupportSelfOrder(int isSupportSelfOrder) {
        this.isSupportSelfOrder = isSupportSelfOrder;
    }

    public int getIsSupportReserveSeat() {
        return isSupportReserveSeat;
    }

    public void setIsSupportReserveSeat(int isSupportReserveSeat) {
        this.isSupportReserveSeat = isSupportReserveSeat;
    }

    public int getIsSupportSmartQueue() {
        return isSupportSmartQueue;
    }

    public void setIsSupportSmartQueue(int isSupportSmartQueue) {
        this.isSupportSmartQueue = isSupportSmartQueue;
    }

    public int getHasCoupons() {
        return hasCoupons;
    }

    public void setHasCoupons(int hasCoupons) {
        this.hasCoupons = hasCoupons;
    }

    public int getHasPromotion() {
        return hasPromotion;
    }

    public void setHasPromotion(int hasPromotion) {
        this.hasPromotion = hasPromotion;
    }

    /**
     * brandId, categorySubId and category_ThubId have getters only, so within this class they keep
     * whatever value they arrived with, 0 by default.
     */
    public int getBrandId() {
        return brandId;
    }

    public int getCategorySubId() {
        return categorySubId;
    }

    public int getCategory_ThubId() {
        return category_ThubId;
    }
}
