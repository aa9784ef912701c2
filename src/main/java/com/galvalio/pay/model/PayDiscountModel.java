/*
 * Describes a discount part of a payment: a channel code, an amount and a description, each a
 * read-only string with no validation.
 */
package com.galvalio.pay.model;

import java.io.Serializable;

public class PayDiscountModel implements Serializable {

    /**
     * 所使用渠道代码
     */
    private String payChn;
    /**
     * 支付金额
     */
    private String amount;
    /**
     * 描述
     */
    private String discountDesc;

    /**
     * Returns the description as received, which may be null.
     */
    public String getDiscountDesc() {
        return discountDesc;
    }

    public String getPayChn() {
        return payChn;
    }

    public String getAmount() {
        return amount;
    }
}
