/*
 * Read-only cash portion of a payment: amount, bank name and card number, remark, channel and
 * type.
 */
package com.galvalio.pay.sub.main.model;

import android.text.TextUtils;

import java.io.Serializable;

public class PayCashModel implements Serializable {

    private String amount;
    private String bankName;
    private String bankCardNo;
    private String remark;
    private String payChn;
    private String payType;

    public String getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getPayChn() {
        return payChn;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * True when bankName or amount is null or empty; for example, amount "10" with no bank name
     * counts as empty. remark, payChn and payType are not checked.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(bankName) || TextUtils.isEmpty(amount);
    }
}
