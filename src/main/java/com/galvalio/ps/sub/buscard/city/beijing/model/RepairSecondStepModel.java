/*
 * Second repair step response; like the first step, BaseApduData fields plus a txndate string.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

/**
 *
 * 北京两次查询补录，第二步， 查询需要补录的数据
 */

public class RepairSecondStepModel extends BmacResponse<RepairSecondStepModel.Data> {
    public static class Data extends BaseApduData {
        private String txndate;

        public String getTxndate() {
            return txndate;
        }
    }
}
