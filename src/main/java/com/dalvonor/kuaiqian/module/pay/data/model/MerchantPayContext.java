/*
 * Holds the card number, bank code and bank name of the card used to pay, as plain mutable fields.
 */
package com.dalvonor.kuaiqian.module.pay.data.model;

public class MerchantPayContext { // 支付卡信息
    private String cardNo;// 卡号

    private String bankCode;

    private String bankName;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Sets all three fields to empty strings, not null, so after clear the getters return "" while
     * a new instance returns null.
     */
    public void clear() {
        this.cardNo = "";
        this.bankCode = "";
        this.bankName = "";
    }
}
