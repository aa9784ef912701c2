/*
 * A payment-order result carrying the identifiers needed to start payment: the instruction id,
 * order numbers, token, third-party pay parameters and risk info. Data is the body type of the
 * generic Response. Unlike most models here, Data has setters, so callers can build or change it.
 * isPixVersion compares orderVersion with the PIX_VERSION constant to tell new orders from old
 * ones.
 */
package com.galvalio.o2o.business.trade.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class PixOrderPayResultModule extends Response<PixOrderPayResultModule.Data> {

    /**
     * A static nested class, so it can be created without an outer instance.
     */
    public static class Data implements Serializable {

        //  预支付订单号
        private String payInstructId;

        private String payOrder;

        private String pixCtrlNumber;

        // 平台订单号
        private String pixOrder;

        // 渠道订单号
        private String channelOrder;

        // 交易流水号
        private String tradeOrder;

        // 订单版本: 老版本 orderVersion = null ，新的订单号 2
        private int orderVersion;

        // 支付渠道
        private int channelType;

        private String tokenId;

        // 第三方支付参数
        private String thirdPayParams;

        private String payRiskInfo;

        /**
         * orderType is a String, while orderVersion and channelType are ints.
         */
        private String orderType;

        private String slifeRiskInfo;

        public String getPayInstructId() {
            return payInstructId;
        }

        /**
         * Each setter assigns its value without any check, so null or empty ids are kept as given.
         */
        public void setPayInstructId( String payInstructId ) {
            this.payInstructId = payInstructId;
        }

        public String getPayOrder() {
            return payOrder;
        }

        public void setPayOrder( String payOrder ) {
            this.payOrder = payOrder;
        }

        public String getPixOrder() {
            return pixOrder;
        }

        public void setPixOrder( String pixOrder ) {
            this.pixOrder = pixOrder;
        }

        public String getChannelOrder() {
            return channelOrder;
        }

        public void setChannelOrder( String channelOrder ) {
            this.channelOrder = channelOrder;
        }

        public String getTradeOrder() {
            return tradeOrder;
        }

        public void setTradeOrder( String tradeOrder ) {
            this.tradeOrder = tradeOrder;
        }

        public int getOrderVersion() {
            return orderVersion;
        }

        public void setOrderVersion( int orderVersion ) {
            this.orderVersion = orderVersion;
        }

        public int getChannelType() {
            return channelType;
        }

        public void setChannelType( int channelType ) {
            this.channelType = channelType;
        }

        public String getThirdPayParams() {
            return thirdPayParams;
        }

        public void setThirdPayParams( String thirdPayParams ) {
            this.thirdPayParams = thirdPayParams;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId( String tokenId ) {
            this.tokenId = tokenId;
        }

        public String getPayRiskInfo() {
            return payRiskInfo;
        }

        public void setPayRiskInfo( String payRiskInfo ) {
            this.payRiskInfo = payRiskInfo;
        }

        public String getSlifeRiskInfo() {
            return slifeRiskInfo;
        }

        public void setSlifeRiskInfo( String slifeRiskInfo ) {
            this.slifeRiskInfo = slifeRiskInfo;
        }

        //是否新订单版本
        public boolean isPixVersion() {
            // An int field defaults to 0, so this is false unless 2 has been assigned; for example
            // orderVersion 2 gives true, and 0 or 1 gives false.
            return PixOrderPayResultModule.PIX_VERSION == this.getOrderVersion();
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType( String orderType ) {
            this.orderType = orderType;
        }

        public String getPixCtrlNumber() {
            return pixCtrlNumber;
        }

        public void setPixCtrlNumber( String pixCtrlNumber ) {
            this.pixCtrlNumber = pixCtrlNumber;
        }
    }
    /**
     * 新版订单的值，未在data中返回
     **/
    public static final int PIX_VERSION = 2;
}
