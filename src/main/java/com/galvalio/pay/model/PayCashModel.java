/*
 * Describes a bank card payment part: bank name, card number, amount, channel code and remark, all
 * read-only strings. isEmpty treats the part as absent when either the bank name or the amount is
 * null or empty.
 */
package com.galvalio.pay.model;

import android.text.TextUtils;

import java.io.Serializable;

public class PayCashModel implements Serializable {

    /**
     * 银行卡名称
     */
    private String bankName;
    /**
     * 银行卡编号
     */
    private String bankCardNo;
    /**
     * 支付金额
     */
    private String amount;
    /**
     * 所使用渠道代码
     */
    private String payChn;
    /**
     * 备注
     */
    private String remark;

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

    /**
     * Card number, channel and remark are not checked. For example, bank name "X" with amount "10"
     * counts as filled even with no card number.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(bankName) || TextUtils.isEmpty(amount);
    }
}
