/*
 * Carries a payment result as one Serializable object: amounts, order and bill numbers, pay time
 * and type, merchant, city, user ids and transaction control fields. The discount entries, the
 * message and the order info are generic, so each caller chooses their types. NewDiscount is a
 * ready-made discount entry with a factory that fills all three of its fields in one call.
 */
package com.dalvonor.kuaiqian.module.pay.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * T is the element type of discountInfos, M the type of msg and S the type of orderInfo;
 * serializing an instance only succeeds if the concrete values held in these fields are
 * Serializable as well.
 */
public class PayH5Result<T, M, S> implements Serializable {

    /**
     * These two strings are the values written to orderType.
     */
    public static final String OFFLINE = "offline";
    public static final String ONLINE = "online";


    private String group;
    private String orderFrom;
    private String payAmount; // 支付结果中付款金额
    private String orderAmount; // 支付结果中订单金额
    private String billOrderNo; // 底单号
    private String outTradeNo; // 订单号
    private String orderType; // 订单类型，ONLINE线上、OFFLINE线下
    private String payTime; // 支付时间
    private String payType; // 支付方式
    private String merchantName; // 商户名称
    /**
     * Every new instance reports "android" unless setOsType replaces it.
     */
    private String osType = "android";
    private String cityId; // 城市ID
    /**
     * Kept as a string, not a boolean, so whatever text is set is passed on unchanged.
     */
    private String isNfc;
    private M msg;
    private String uid;
    private String puid;
    /**
     * The setter stores the caller's list itself, so later changes the caller makes to that list
     * show up here.
     */
    private List<T> discountInfos;

    /**
     * No comment or logic in this class gives this value a meaning; it is only stored and
     * returned.
     */
    private String idTxnCtrl;

    private S orderInfo;


    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getIsNfc() {
        return isNfc;
    }

    public void setIsNfc(String isNfc) {
        this.isNfc = isNfc;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getIdTxnCtrl() {
        return idTxnCtrl;
    }

    public void setIdTxnCtrl(String idTxnCtrl) {
        this.idTxnCtrl = idTxnCtrl;
    }

    public List<T> getDiscountInfos() {
        return discountInfos;
    }

    public void setDiscountInfos(List<T> discountInfos) {
        this.discountInfos = discountInfos;
    }

    public M getMsg() {
        return msg;
    }

    public void setMsg(M msg) {
        this.msg = msg;
    }

    public S getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(S orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Serializable discount entry with a code, an amount and a description, all held as strings,
     * so amounts keep whatever text form they were given.
     */
    public static class NewDiscount implements Serializable {
        private String equityCode;
        private String equityAmount;
        private String equityDesc;

        /**
         * Creates the entry with the default constructor and then sets the three fields; nulls are
         * stored unchanged.
         */
        public static NewDiscount makeDiscount(String code, String amount, String desc) {
            NewDiscount d = new NewDiscount();
            d.setEquityCode(code);
            d.setEquityAmount(amount);
            d.setEquityDesc(desc);
            return d;
        }

        public String getEquityCode() {
            return equityCode;
        }

        public void setEquityCode(String equityCode) {
            this.equityCode = equityCode;
        }

        public String getEquityAmount() {
            return equityAmount;
        }

        public void setEquityAmount(String equityAmount) {
            this.equityAmount = equityAmount;
        }

        public String getEquityDesc() {
            return equityDesc;
        }

        public void setEquityDesc(String equityDesc) {
            this.equityDesc = equityDesc;
        }
    }
}
