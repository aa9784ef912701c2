/*
 * Read-only marketing discount entry: a description, the pay channel it applies to and its amount,
 * all strings.
 */
package com.galvalio.pay.sub.main.model;

import java.io.Serializable;

public class PayDiscountModel implements Serializable {

    private String discountDesc;
    private String payChn;
    private String amount;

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
