/*
 * One pay channel entry: title, description, pay type, card id and type, image, amount, search
 * status, an optional activity object and an item type. The promotion getters guard against a
 * missing activity: with none, getToken, getSubActTitle and getNextTips return null and getReward
 * returns 0. Callers therefore need not test activity themselves.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;

import java.io.Serializable;

public class FfpayPayChannel implements DataModel, Serializable {
    //1-华东商场 2-无优惠
    String useFlag;

    String title;
    String desc;
    String payType;
    String cardId;
    String cardType;
    String imgUrl;
    long amount;
    String searchStatus;
    /**
     * May be null; within this class it is read only by the four promotion getters below.
     */
    ActivityInfo activity;
    int itemType;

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

    public long getAmount() {
        return amount;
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

    //////////////////////////////////////////////////////////
    /// 促销活动
    public String getToken() {
        // The nested class's private fields can be read here because Java lets an enclosing class
        // reach the private members of its nested classes.
        return activity != null ? activity.token : null;
    }

    /**
     * Returns 0 with no activity, so a reward of 0 reads the same as having no activity at all.
     */
    public long getReward() {
        return activity != null ? activity.reward : 0;
    }

    public String getSubActTitle() {
        return activity != null ? activity.subActTitle : null;
    }

    public String getNextTips() {
        return activity != null ? activity.nextTips : null;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Returns this so calls can be chained; for example, setItemType(1).getItemType() gives 1 on
     * the same object.
     */
    public FfpayPayChannel setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * A Serializable counterpart of the Parcelable ActivityInfo in GalvalioPaymentRequestModel, with
     * the same fields. The two types are not interchangeable.
     */
    public static class ActivityInfo implements Serializable {
        /**
         * The outer class reads token, reward, subActTitle and nextTips, but nothing in it reads
         * desc.
         */
        private String token; //优惠活动token
        private String desc; //基础文案 xx首单满xx/xx满xx减xx
        private long reward; //基础文案里的数字 烦请减掉的金额
        private String subActTitle; //活动具体信息 xx新客首单立减xx
        private String nextTips; //下次使用提醒
    }

}
