package com.galvalio.o2o.business.coin.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 鲸币可兑换的商品
 */
public class CoinSpendCouponModel implements BaseModel, Serializable {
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
}
