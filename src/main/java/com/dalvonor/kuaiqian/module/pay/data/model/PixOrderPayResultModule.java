/*
 * Response wrapper whose Data payload carries the identifiers and parameters of a payment order:
 * instruction id, several order numbers, order type, channel type, third-party parameters, token,
 * risk strings and a control number. Data only stores these values through getters and setters.
 * Its one piece of logic is isPixVersion, which compares the order version with PIX_VERSION.
 */
package com.dalvonor.kuaiqian.module.pay.data.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * The generic argument makes Data the payload type of this response.
 */
public class PixOrderPayResultModule extends Response<PixOrderPayResultModule.Data> {

    /**
     * The order version number that isPixVersion checks for.
     */
    public static final int PIX_VERSION = 2;

    public static class Data implements Serializable {
        private String payInstructId;
        private String payOrder;
        private String orderType;
        private String channelOrder;
        private String tradeOrder;
        private String pixOrder;
        /**
         * An int, so it is 0 until set, and isPixVersion is false until it becomes 2.
         */
        private int orderVersion;
        /**
         * An int that is 0 until set; nothing in this class reads it.
         */
        private int channelType;
        /**
         * Held as a single string; this class does not parse it.
         */
        private String thirdPayParams;
        private String tokenId;
        private String payRiskInfo;
        private String pixCtrlNumber;
        private String slifeRiskInfo;

        public String getPayInstructId() {
            return payInstructId;
        }

        public void setPayInstructId(String payInstructId) {
            this.payInstructId = payInstructId;
        }

        public String getPayOrder() {
            return payOrder;
        }

        public void setPayOrder(String payOrder) {
            this.payOrder = payOrder;
        }

        public String getPixOrder() {
            return pixOrder;
        }

        public void setPixOrder(String pixOrder) {
            this.pixOrder = pixOrder;
        }

        public String getChannelOrder() {
            return channelOrder;
        }

        public void setChannelOrder(String channelOrder) {
            this.channelOrder = channelOrder;
        }

        public String getTradeOrder() {
            return tradeOrder;
        }

        public void setTradeOrder(String tradeOrder) {
            this.tradeOrder = tradeOrder;
        }

        public int getOrderVersion() {
            return orderVersion;
        }

        public void setOrderVersion(int orderVersion) {
            this.orderVersion = orderVersion;
        }

        public int getChannelType() {
            return channelType;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public String getThirdPayParams() {
            return thirdPayParams;
        }

        public void setThirdPayParams(String thirdPayParams) {
            this.thirdPayParams = thirdPayParams;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public String getPayRiskInfo() {
            return payRiskInfo;
        }

        public void setPayRiskInfo(String payRiskInfo) {
            this.payRiskInfo = payRiskInfo;
        }

        public String getSlifeRiskInfo() {
            return slifeRiskInfo;
        }

        public void setSlifeRiskInfo(String slifeRiskInfo) {
            this.slifeRiskInfo = slifeRiskInfo;
        }

        /**
         * True only when orderVersion equals 2; for example 1, or the unset value 0, gives false.
         */
        public boolean isPixVersion(){
            return PIX_VERSION == getOrderVersion();
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getPixCtrlNumber() {
            return pixCtrlNumber;
        }

        public void setPixCtrlNumber(String pixCtrlNumber) {
            this.pixCtrlNumber = pixCtrlNumber;
        }
    }
}
