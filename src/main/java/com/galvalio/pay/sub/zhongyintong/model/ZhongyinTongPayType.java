/*
 * Describes one pay type entry with its bank and card fields, and is the element type of both the
 * pay and recharge bank card lists. All twelve fields are Strings with getters. priority alone has
 * a setter, so it is the only value callers can change after the object is filled.
 */
package com.galvalio.pay.sub.zhongyintong.model;

import java.io.Serializable;

public class ZhongyinTongPayType implements Serializable {
    private String payType;
    /**
     * priority is text, so string comparison orders "10" before "9"; parse it before any numeric
     * ordering.
     */
    private String priority;

    private String memberBankAcctId;
    private String cardType;
    private String bankAcctId;
    private String bankId;
    private String bankName;
    private String cardStatus;
    private String mobile;
    private String validDate;
    private String imageUrl;
    private String display;


    public String getPayType() {
        return payType;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getMemberBankAcctId() {
        return memberBankAcctId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getBankAcctId() {
        return bankAcctId;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDisplay() {
        return display;
    }
}
