package com.galvalio.o2o.business.coin.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 鲸币商城的商品
 */
public class CoinSpentCouponModel implements BaseModel, Serializable {
    private String itemId;
    private String contentId;
    private int itemType;
    private String name;
    /**
     * 兑换所需鲸币
     */
    private int amount;
    /**
     * 图片地址
     */
    private String fieldEx;
    /**
     * 1 表示已兑完
     */
    private int limitStatus;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getFieldEx() {
        return fieldEx;
    }

    public void setFieldEx(String fieldEx) {
        this.fieldEx = fieldEx;
    }

    public int getLimitStatus() {
        return limitStatus;
    }

    public void setLimitStatus(int limitStatus) {
        this.limitStatus = limitStatus;
    }
}
