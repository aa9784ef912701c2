/*
 * Read-only gift portion of a payment: amount, account id and name.
 */
package com.galvalio.pay.sub.main.model;

import android.text.TextUtils;

import java.io.Serializable;

public class PayGiftModel implements Serializable {

    private String amount;
    private String accountId;
    private String name;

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
     * True if any of the three fields is null or empty, so a gift counts as present only when all
     * three are set.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(accountId) || TextUtils.isEmpty(amount) || TextUtils.isEmpty(name);
    }
}
