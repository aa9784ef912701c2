/*
 * First repair step response: the shared BaseApduData package fields plus a transaction date.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

/**
 * 北京两次查询补录，第一步
 *
 */

public class RepairFirstStepModel extends BmacResponse<RepairFirstStepModel.Data> {
    public static class Data extends BaseApduData {
        /** 时间 */
        private String txndate;

        public String getTxndate() {
            return txndate;
        }
    }
}
