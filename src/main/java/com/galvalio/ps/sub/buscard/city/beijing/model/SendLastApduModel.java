/*
 * Response to the final APDU step; its data extends ErrorModel, not BaseApduData, so it returns
 * only a host flow number and date.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

/**
 * 北京圈存最后一步 返回圈存时间
 * 
 */

public class SendLastApduModel extends BmacResponse<SendLastApduModel.Data> {
    public static class Data extends ErrorModel {
        /** 主机流水号 */
        private String hostFlowNo;
        /** 圈存时间 */
        private String txndate;

        public String getHostFlowNo() {
            return hostFlowNo;
        }

        public String getTxndate() {
            return txndate;
        }
    }
}
