/*
 * Wraps a recharge status response. The payload gives the promotion flag, the number-account flag,
 * amount and quantity accounts that hold only a balance, the order and platform serial numbers,
 * the payment method and time, and whether it was a transfer recharge.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * 查询市民卡充值状态
 */

public class BusQrcodeRechargeModel extends Response<BusQrcodeRechargeModel.Data> {

    public static class Data implements Serializable{
        // acFlag 优惠flag
        private String acFlag;
        // 账户是否需要更换卡号
        private String  numAcctSupport;
        // 金额账户类
        private RechargeAcct amtAcct;
        // 数量账户类
        private RechargeAcct numAcct;
        // 充值订单号
        private String orderNo;
        // 平台充值流水号
        private String paySeqNo;
        // 支付方式
        private String payMethod;
        // 是否是转账充值
        private int transfer;
        // 支付成功时间
        private String paySuccessTime;

        public String getNumAcctSupport() {
            return numAcctSupport;
        }

        public String getAcFlag() {
            return acFlag;
        }

        public RechargeAcct getAmtAcct() {
            return amtAcct;
        }

        public RechargeAcct getNumAcct() {
            return numAcct;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPaySeqNo() {
            return paySeqNo;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getPaySuccessTime() {
            return paySuccessTime;
        }

        /**
         * transfer is an int, so a value that was never set reads 0; which numbers mean a transfer
         * is not fixed here.
         */
        public int getTransfer() {
            return transfer;
        }
    }

    /**
     * Holds only a balance, unlike BusQrcodeRechargeInfoModel.Acct, which also has funds in
     * transit.
     */
    public static class RechargeAcct implements Serializable{
        // 账户余额
        private String bal;

        public String getBal() {
            return bal;
        }
    }
}
