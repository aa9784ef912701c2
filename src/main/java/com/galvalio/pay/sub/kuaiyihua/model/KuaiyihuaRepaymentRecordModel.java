/*
 * Carries a response whose Data holds a total amount, last and total row numbers as strings, and a
 * list of RepaymentRecord rows with row number, amount, status, time and name. RepaymentRecord
 * implements BaseModel, so rows can be used where a BaseModel is expected.
 */
package com.galvalio.pay.sub.kuaiyihua.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 还款记录
 */
public class KuaiyihuaRepaymentRecordModel extends Response<KuaiyihuaRepaymentRecordModel.Data> {

    public static class Data implements Serializable {
        private String totalAmt;
        private String lastRowNum;
        /**
         * Row counts are text; parse before comparing lastRowNum with totalRowNum, since "9"
         * versus "10" compares the wrong way as strings.
         */
        private String totalRowNum;
        /**
         * The getter returns this list itself; null when absent.
         */
        private List<RepaymentRecord> repayList;

        public String getTotalRowNum() {
            return totalRowNum;
        }

        public String getLastRowNum() {
            return lastRowNum;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public List<RepaymentRecord> getRepayList() {
            return repayList;
        }
    }

    public static class RepaymentRecord implements BaseModel, Serializable {
        private String rowNum;         //行数
        private String repayAmt;       //还款金额
        private String status;         //还款状态
        private String repayTime;      //还款时间
        private String repayName;      //历史账单

        public String getRowNum() {
            return rowNum;
        }

        public String getRepayAmt() {
            return repayAmt;
        }

        public String getRepayTime() {
            return repayTime;
        }

        public String getRepayName() {
            return repayName;
        }

        public String getStatus() {
            return status;
        }

    }

}
