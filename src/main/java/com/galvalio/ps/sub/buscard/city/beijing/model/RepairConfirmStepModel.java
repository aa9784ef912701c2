/*
 * Response to the repair confirm step; its data extends ErrorModel rather than BaseApduData, so it
 * has no APDU package fields, only a host flow number and date.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

/**
 *
 * 北京两次查询补录，确认步骤返回
 */

public class RepairConfirmStepModel extends BmacResponse<RepairConfirmStepModel.Data> {
    public static class Data extends ErrorModel {
        /** 主机流水号 */
        private String hostFlowNo;
        /** 时间 */
        private String txndate;

        public String getHostFlowNo() {
            return hostFlowNo;
        }

        public String getTxndate() {
            return txndate;
        }
    }
}
