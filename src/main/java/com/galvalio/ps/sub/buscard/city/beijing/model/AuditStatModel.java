/*
 * Response to the audit-state query. Its data extends ErrorModel, so an errCode marks failure
 * alongside these fields, and every value, amounts and dates included, stays a raw string that
 * this class never parses or checks.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

/**
 * 北京补记查询返回
 *
 */

public class AuditStatModel extends BmacResponse<AuditStatModel.Data> {
    /**
     * Fields have getters only and nothing in this class sets them; reading one that the reply
     * left out returns null.
     */
    public static class Data extends ErrorModel {
        /** 加据信息 */
        private String saverepairinfo;
        /** 原交易金额 */
        private String origtxnamt;
        /** 圈存类型 */
        private String origtxntype;
        /** 圈存日期 */
        private String origtxndate;
        /** 原交易序列号 */
        private String origtxnseqno;
        /** 加款日期 */
        private String applydate;
        /** 加款时间 */
        private String applytime;
        /** 交易流水号 */
        private String txnseqno;
        /** 补记状态 */
        private String auditstat;
        /** 失败原因描述 */
        private String auditfaildesc;


        public String getSaverepairinfo() {
            return saverepairinfo;
        }

        public String getOrigtxnamt() {
            return origtxnamt;
        }

        public String getOrigtxntype() {
            return origtxntype;
        }

        public String getOrigtxndate() {
            return origtxndate;
        }

        public String getOrigtxnseqno() {
            return origtxnseqno;
        }

        public String getApplydate() {
            return applydate;
        }

        public String getApplytime() {
            return applytime;
        }

        public String getTxnseqno() {
            return txnseqno;
        }

        public String getAuditstat() {
            return auditstat;
        }

        public String getAuditfaildesc() {
            return auditfaildesc;
        }
    }
}
