/*
 * Describes a gift-account payment part: product name, account ID and amount. isEmpty reports the
 * part as missing if any of the three is null or empty.
 */
package com.galvalio.pay.model;

import android.text.TextUtils;

import java.io.Serializable;

public class PayGiftModel implements Serializable {

    /**
     * 支付产品名称
     */
    private String name;
    /**
     * 支付电子账号ID
     */
    private String accountId;
    /**
     * 支付金额
     */
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    /**
     * All three strings must be non-empty. For example, account ID "A1" with amount "5" and no
     * name still counts as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(accountId) || TextUtils.isEmpty(amount) || TextUtils.isEmpty(name);
    }
}
