/*
 * Describes one selectable pay channel: display text and image, card data, a use flag, an amount
 * and an optional ActivityInfo. Activity details are read through null-safe getters on the channel
 * itself, so callers never touch ActivityInfo directly.
 */
package com.galvalio.pay.sub.main.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 支付渠道model
 */
public class FfpayPayChannel implements BaseModel, Serializable {

    int itemType;
    String payType;
    String title;
    String desc;
    String imgUrl;
    String cardType;
    String cardId;
    String useFlag;
    long amount;
    String searchStatus;

    ActivityInfo activity;

    /**
     * Its fields stay private, yet the outer getters read them, which Java permits for a nested
     * class. Its desc is not exposed, because getDesc returns the channel's own desc.
     */
    public static class ActivityInfo implements Serializable {
        private String token;
        private long reward;
        private long realDiscountAmount;
        private String subActTitle;
        private String nextTips;
        private int ruleType;
        private String desc;
    }

    public String getUseFlag() {
        return useFlag;
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPayType() {
        return payType;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Falls back to balanceAmount only when amount is exactly 0. For example, amount 0 with
     * balanceAmount 500 gives 500, while amount 300 gives 300 whatever balanceAmount holds.
     */
    public long getAmount() {
        return amount == 0 ? balanceAmount:amount;
    }

    public String getSearchStatus() {
        return searchStatus;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * With no activity, every activity getter returns a default: null for the string ones and 0
     * for reward, discount amount and rule type.
     */
    public String getToken() {
        return activity != null ? activity.token : null;
    }

    public long getReward() {
        return activity != null ? activity.reward : 0;
    }

    public String getSubActTitle() {
        return activity != null ? activity.subActTitle : null;
    }

    public String getNextTips() {
        return activity != null ? activity.nextTips : null;
    }
    public long getRealDiscountAmount() {
        return activity != null ? activity.realDiscountAmount : 0;
    }

    public int getRuleType(){ return  activity != null ? activity.ruleType : 0; }
    public int getItemType() {
        return itemType;
    }

    long balanceAmount;//判断余额时，先看amount是不是为0，再看balanceAmount

    /**
     * Returns this so the call can be chained after construction, unlike the other setters, which
     * return void.
     */
    public FfpayPayChannel setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
