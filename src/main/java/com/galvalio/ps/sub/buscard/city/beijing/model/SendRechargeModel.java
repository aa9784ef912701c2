/*
 * Recharge preparation response: the shared APDU package fields plus a transaction date string.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

/**
 * 北京圈存准备 返回流水号及圈存时间
 * 
 */

public class SendRechargeModel extends BmacResponse<SendRechargeModel.Data> {
    public static class Data extends BaseApduData {
        /** 时间 */
        private String txndate;

        public String getTxndate() {
            return txndate;
        }

    }
}
