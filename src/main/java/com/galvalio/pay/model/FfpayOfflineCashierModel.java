/*
 * Model for the offline cashier payload in the shape of the sample above: trade number, total
 * amount, merchant name and id, outside trade number, and the disabled and enabled channel lists.
 * The class has only getters, so nothing in it assigns a field.
 */
package com.galvalio.pay.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FfpayOfflineCashierModel implements Serializable {

    /**
     * tradeNo : 20160729114037174baa6
     * totalAmount : 101
     * merchantName : 示例店铺
     * merchantId : merchantId
     * outTradeNo : ffpay_1469763444657
     * disableCashiers : [{"availableBalance":33000,"availableCoupons":1,"condition":1,"conditionAmount":123,"disableMsg":"0","discount":1,"imgUrl":"","payType":2}]
     * enableCashiers : [{"availableBalance":33000,"availableCoupons":1,"condition":1,"conditionAmount":100,"disableMsg":"1","discount":1,"imgUrl":"","payType":1}]
     */

    private String tradeNo;
    /**
     * Kept as a String even though the sample holds a number, so a caller that needs a number must
     * parse it, and a null or non-numeric value fails at that point.
     */
    private String totalAmount;
    private String merchantName;
    private String merchantId;
    private String outTradeNo;
    /**
     * Both lists hold FfpayPayChannel items and are null, not empty, when nothing sets them, so
     * iterate only after a null check.
     */
    private ArrayList<FfpayPayChannel> disableCashiers;
    private ArrayList<FfpayPayChannel> enableCashiers;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public ArrayList<FfpayPayChannel> getDisableCashiers() {
        return disableCashiers;
    }

    public ArrayList<FfpayPayChannel> getEnableCashiers() {
        return enableCashiers;
    }
}
