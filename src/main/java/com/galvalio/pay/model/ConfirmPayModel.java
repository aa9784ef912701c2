/*
 * Carries the data for confirming a payment: trade numbers, merchant, amounts, discount details,
 * the user's bank cards and gift accounts. Amounts are strings, so any sum or comparison needs
 * parsing by the caller. There are no setters, so values come from outside these methods.
 */
package com.galvalio.pay.model;

import java.io.Serializable;
import java.util.List;

public class ConfirmPayModel implements Serializable {

    private String outTradeNo;
    private String tradeNo;
    private String merchantId;
    private String merchantName;
    private String totalAmount;
    private String pointAmount;
    private String discountAmount;
    private String changeAmount;
    /**
     * These two start as "" rather than null, so their getters return an empty string when nothing
     * replaces them.
     */
    private String lotteryAdflag = "";
    private String discountType = "";
    private String memberId;
    private String openKuaiYiHua;
    /**
     * Reuses MyBankCard entries from MyBankListResultModel, so a card shown here has the same
     * shape as one in the bank-list response.
     */
    private List<MyBankListResultModel.MyBankCard> bankCards;
    /**
     * Reuses ItemModel from MyRedEnvelopModel for the gift accounts.
     */
    private List<MyRedEnvelopModel.ItemModel> giftAccounts;
    
    private String discountReason;
    private String sendMessageTime;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * Returns the stored list reference, which may be null.
     */
    public List<MyBankListResultModel.MyBankCard> getBankCards() {
        return bankCards;
    }

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * The total is a string, so for example "10.00" and "10" are distinct values unless the caller
     * parses them.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPointAmount() {
        return pointAmount;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMemberId() {
        return memberId;
    }

    public List<MyRedEnvelopModel.ItemModel> getGiftAccounts() {
        return giftAccounts;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public String getLotteryAdflag() {
        return lotteryAdflag;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getOpenKuaiYiHua() {
        return openKuaiYiHua;
    }

    public String getDiscountReason() {
        return discountReason;
    }

}
