/*
 * Describes one goods entry in a daily sale: identifiers, display text, picture and detail link,
 * prices, stock and alarm status, each with a plain getter and setter. Prices and the cut amount
 * are kept as strings, so any arithmetic or numeric formatting needs parsing by the caller.
 * DailySaleDataModel holds these entries in its list.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class DailySaleItemModel implements BaseModel, Serializable {

    /**
     * totalCutAmount is a string like the prices, and nothing here checks that it equals oriPrice
     * minus finalPrice.
     */
    private String totalCutAmount;
    private String id;
    private String subtitle;
    private String goodsName;
    private String goodsPic;
    /**
     * detailUrl is stored as given, with no URL parsing or validation.
     */
    private String detailUrl;
    private String finalPrice;
    /**
     * alarmStatus and stockNum are ints that stay 0 when never set, and no range is enforced on
     * either.
     */
    private int alarmStatus;
    private int stockNum;
    /**
     * goodsSn is kept separately from id, and this class does not link the two.
     */
    private String goodsSn;
    private String oriPrice;
    private String goodsDesc;
    
    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }
    
    public String getFinalPrice() {
        return finalPrice;
    }
    
    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }
    
    public int getStockNum() {
        return stockNum;
    }
    
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    
    public String getGoodsName() {
        return goodsName;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getId() {
        return id;
    }
    
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
    
    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }
    
    public int getAlarmStatus() {
        return alarmStatus;
    }
    
    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }
    
    public String getGoodsPic() {
        return goodsPic;
    }
    
    public void setTotalCutAmount(String totalCutAmount) {
        this.totalCutAmount = totalCutAmount;
    }
    
    public String getTotalCutAmount() {
        return totalCutAmount;
    }
    
    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
    
    public String getDetailUrl() {
        return detailUrl;
    }
    
    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }
    
    public String getGoodsSn() {
        return goodsSn;
    }
    
    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }
    
    public String getOriPrice() {
        return oriPrice;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

}
