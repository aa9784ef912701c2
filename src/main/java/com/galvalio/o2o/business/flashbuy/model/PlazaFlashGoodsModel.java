/*
 * Holds one goods entry for the flash-buy plaza screen as plain getter and setter pairs, with no
 * logic or validation of its own. Every field is a String or a primitive, so a serialized instance
 * carries no nested objects. Fields that are never set keep Java defaults: null for text and zero
 * for numbers.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 快速购主界面里面的商品信息
 *
 */
public class PlazaFlashGoodsModel implements BaseModel, Serializable {

    /** 商品的id */
    protected String id;

    /** 商品名 */
    protected String goodsName;

    /** 商品描述 */
    protected String goodsDesc;

    /** 商品图片 */
    protected String goodsPic;

    /** 商品原价 */
    protected float oriPrice;

    /** 当前剩余库存 */
    protected int stockNum;

    /** 总减免金额 */
    protected float totalCutAmount;

    /** 最终秒杀价格 */
    protected float finalPrice;

    /**
     * Stored as given; this class does not check that it is a usable address.
     */
    private String detailUrl;

    /**
     * Plain int with no range check, so any value the caller sets is kept.
     */
    private int alarmStatus;
    private String goodsSn;
    /**
     * Not tied to stockNum here, so a stockNum above stockTotalNum or below zero is stored
     * unchanged; code that computes a share of stock must guard against a zero total itself.
     */
    private int stockTotalNum;
    
    /**
     * Zero until set; nothing in this class derives it from a list position.
     */
    private int index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public float getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(float oriPrice) {
        this.oriPrice = oriPrice;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public float getTotalCutAmount() {
        return totalCutAmount;
    }

    public void setTotalCutAmount(float totalCutAmount) {
        this.totalCutAmount = totalCutAmount;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public int getStockTotalNum() {
        return stockTotalNum;
    }

    public void setStockTotalNum(int stockTotalNum) {
        this.stockTotalNum = stockTotalNum;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
