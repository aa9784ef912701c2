/*
 * Offline payment request: it adds the order amount, merchant name and id, trade number, outside
 * trade number and one credit stage choice to the base fields. The two abstract id getters read
 * from these fields, so tradeNo and outTradeNo must be set before the ids are read, or both come
 * back null.
 */
package com.galvalio.pay.model;

/**
 * 离线支付支付请求
 */
public class FfpayOfflineRequest extends FfpayBaseRequest {

    /**
     * The amount stays a String and is passed through untouched; no parsing or range check happens
     * here.
     */
    private String orderAmount;
    /*商户名称*/
    private String merchantName;
    /*商户id*/
    private String merchantId;
    /*离线支付交易Id*/
    private String tradeNo;
    /*离线支付交易外部交易号(订单号)，对应POS端的订单号*/
    private String outTradeNo;

    /**
     * Holds a single StageInfo from a stage try list, and stays null until setStageInfo is called.
     */
    private KuaiyiHuaCreditStageTryModel.StageInfo stageInfo;

    public KuaiyiHuaCreditStageTryModel.StageInfo getStageInfo() {
        return stageInfo;
    }

    public void setStageInfo(KuaiyiHuaCreditStageTryModel.StageInfo stageInfo) {
        this.stageInfo = stageInfo;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    @Override
    public String getTradeOrderId() {
        return outTradeNo;
    }

    @Override
    public String getPayOrderId() {
        return tradeNo;
    }
}
