/*
 * Holds a channel code and an amount as read-only strings, with no check on either value.
 */
package com.galvalio.pay.model;

import java.io.Serializable;

public class PayKyhModel implements Serializable {

    /**
     * 所使用渠道代码
     */
    private String payChn;
    /**
     * 支付金额
     */
    private String amount;

    public String getAmount() {
        return amount;
    }


    public String getPayChn() {
        return payChn;
    }
}
