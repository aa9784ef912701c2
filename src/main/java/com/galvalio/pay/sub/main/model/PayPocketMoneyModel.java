/*
 * Read-only pocket money share, returned by FundChnModel.getPocketInfo: amount and pay channel as
 * strings.
 */
package com.galvalio.pay.sub.main.model;

import java.io.Serializable;

public class PayPocketMoneyModel implements Serializable {

    private String amount;
    private String payChn;

    public String getAmount() {
        return amount;
    }

    public String getPayChn() {
        return payChn;
    }

}
