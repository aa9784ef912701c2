/*
 * Plain serializable holder for an offline cashier: merchant id and name, an auth code and the
 * FfpayPayChannel list to offer, each with a getter and a setter.
 */
package com.galvalio.pay.sub.main.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FfpayOfflineCashierModel implements Serializable {


    private String merchantId;
    private String merchantName;
    private String authCode;

    private ArrayList<FfpayPayChannel> enableCashiers;



    public String getMerchantId() {
        return merchantId;
    }

    public ArrayList<FfpayPayChannel> getEnableCashiers() {
        return enableCashiers;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMerchantName() {
        return merchantName;
    }


    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getEnableCashiers.
     */
    public void setEnableCashiers(ArrayList<FfpayPayChannel> enableCashiers) {
        this.enableCashiers = enableCashiers;
    }
}
