package com.dalvonor.kuaiqian.module.pay.data.model;

import java.io.Serializable;

/**
 * Order data of a payment, filled from the order query response (M251) or from the pay request.
 */
public class PayOrderInfo implements Serializable {
    private String appId; // 应用ID
    private String merchantCode; // 商户号
    private String billOrderNo; // 订单号
    private String outTradeNo; // 外部交易号
    private String channelType; // 渠道类型
    private String orderType; // 订单类型
    private String memo; // 商户备注信息
    private String orderAmount; // 订单总金额
    private String outOrderType; // 外部订单种类
    private String txnTimeStart; // 有效时间
    private String txnTimeExpire; // 过期时间
    private String orderStatus;
    private String payStatus;
    private String productCode;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getBillOrderNo() {
        return billOrderNo;
    }

    public void setBillOrderNo(String billOrderNo) {
        this.billOrderNo = billOrderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOutOrderType() {
        return outOrderType;
    }

    public void setOutOrderType(String outOrderType) {
        this.outOrderType = outOrderType;
    }

    public String getTxnTimeStart() {
        return txnTimeStart;
    }

    public void setTxnTimeStart(String txnTimeStart) {
        this.txnTimeStart = txnTimeStart;
    }

    public String getTxnTimeExpire() {
        return txnTimeExpire;
    }

    public void setTxnTimeExpire(String txnTimeExpire) {
        this.txnTimeExpire = txnTimeExpire;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
