/*
 * Holds the data of one coupon: product, coupon, order and spec numbers, title texts, price,
 * status codes, times, pictures, store count and store info. Every field is private and reached
 * only through a getter and setter pair with no logic in between. Being Serializable, it can
 * travel inside a Bundle or Intent extra, and Java serialization of it also writes the store info
 * and picture list it refers to.
 */
package com.galvalio.o2o.business.coupon.model;

import com.galvalio.o2o.business.plaza.model.StoreInfoModel;
import com.mirero.mvc.Identifiable;

import java.io.Serializable;
import java.util.List;

public class CouponInfoModel implements Identifiable, Serializable{

    private String productNo;
    private String couponNo;
    private String memberId;
    private String useStore;
    private String orderNo;
    /**
     * The original price is a String, not a number, so any arithmetic on it first needs parsing.
     */
    private String origPrice;
    private int productType;
    private String title;
    /**
     * The field is named storeinfo in lower case, while its accessors use StoreInfo, so anything
     * that maps by field name sees storeinfo.
     */
    private StoreInfoModel storeinfo;
    private String subTitle;
    /**
     * isExpired and couponStatus are plain ints; nothing in this class interprets their values.
     */
    private int isExpired;
    private int couponStatus;
    /**
     * Each time field is a long, while its setter takes an int, which Java widens on assignment.
     */
    private long buyTime;
    private long validEndTime ;
    private long validStartTime;
    private long parkingTime;
    private String specNo;
    private long useTime;
    /**
     * The list is stored and returned as the same reference, so a caller changing it changes this
     * model too.
     */
    private List<String> topPics;
    private int storeNumber;
    
    public String getProductNo() {
        return productNo;
    }
    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }
    public String getCouponNo() {
        return couponNo;
    }
    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }
    public String getUseStore() {
        return useStore;
    }
    public void setUseStore(String useStore) {
        this.useStore = useStore;
    }
    public String getOrigPrice() {
        return origPrice;
    }
    public void setOrigPrice(String origPrice) {
        this.origPrice = origPrice;
    }
    public int getProductType() {
        return productType;
    }
    public void setProductType(int productType) {
        this.productType = productType;
    }
    public long getParkingTime() {
        return parkingTime;
    }
    /**
     * The int argument is widened to the long field; getParkingTime returns it as a long.
     */
    public void setParkingTime(int parkingTime) {
        this.parkingTime = parkingTime;
    }
    public String getSubTitle() {
        return subTitle;
    }
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
    public long getValidStartTime() {
        return validStartTime;
    }
    public void setValidStartTime(int validStartTime) {
        this.validStartTime = validStartTime;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public int getIsExpired() {
        return isExpired;
    }
    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public int getCouponStatus() {
        return couponStatus;
    }
    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }
    public long getBuyTime() {
        return buyTime;
    }
    public void setBuyTime(int buyTime) {
        this.buyTime = buyTime;
    }
    public long getValidEndTime() {
        return validEndTime;
    }
    public void setValidEndTime(int validEndTime) {
        this.validEndTime = validEndTime;
    }
    public String getMemberId() {
        return memberId;
    }
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    public String getSpecNo() {
        return specNo;
    }
    public void setSpecNo(String specNo) {
        this.specNo = specNo;
    }
    public List<String> getTopPics() {
        return topPics;
    }
    public void setTopPics(List<String> topPics) {
        this.topPics = topPics;
    }
    public long getUseTime() {
        return useTime;
    }
    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
    public int getStoreNumber() {
        return storeNumber;
    }
    public void setStoreNumber(int storeNumber) {
        this.storeNumber = storeNumber;
    }
    /**
     * Writes the lower-case storeinfo field; getStoreInfo returns that same object, not a copy.
     */
    public void setStoreInfo(StoreInfoModel storeInfo) {
        this.storeinfo = storeInfo;
    }
    public StoreInfoModel getStoreInfo() {
        return storeinfo;
    }
    
}
