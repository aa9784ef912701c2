/*
 * Reply for a page of repayment records that extends BaseErrorModel. Its Data part holds row
 * counts, a total amount and a list of RepaymentRecord rows. Every count and amount is a string,
 * so callers must parse them before comparing or adding. Both nested classes are static and fully
 * mutable, so the whole tree can be built or edited through setters without a parent instance. Any
 * field left unset reads back as null.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class KuaiyihuaRepaymentRecordResultModel extends BaseErrorModel {
    
    /**
     * This is null until setData is called or the field is filled directly; getData returns it
     * unchanged.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
    
    /**
     * Static nested class, so it can be constructed on its own and passed to setData.
     */
    public static class Data implements DataModel, Serializable{
        
        private String totalRowNum; // 总记录数
        
        private String lastRowNum; // 本次返回总记录数
        
        private String totalAmt;  // 总金额
        
        /**
         * getRepayList returns this same list reference and setRepayList stores the caller's list
         * as given, so a change made on either side is seen by both.
         */
        private List<RepaymentRecord> repayList;  // 还款记录列表
        
        
        public String getTotalRowNum() {
            return totalRowNum;
        }
        
        public void setTotalRowNum(String totalRowNum) {
            this.totalRowNum = totalRowNum;
        }
        
        public String getLastRowNum() {
            return lastRowNum;
        }
        
        public void setLastRowNum(String lastRowNum) {
            this.lastRowNum = lastRowNum;
        }
        
        public String getTotalAmt() {
            return totalAmt;
        }
        
        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }
        
        public List<RepaymentRecord> getRepayList() {
            return repayList;
        }
        
        public void setRepayList(List<RepaymentRecord> repayList) {
            this.repayList = repayList;
        }
        
        
        
        /**
         * Each row is a flat mutable record. rowNum is a string, so parse it before ordering rows,
         * because "10" sorts before "9" as text.
         */
        public static class RepaymentRecord implements DataModel,Serializable {
            private String repayAmt; // 还款金额
            
            private String repayTime; // 还款时间
            
            private String repayName;  // 还款名称
            
            /**
             * The status is stored as a raw string; no status values are defined or checked here.
             */
            private String status; // 还款状态
            
            private String rowNum; // 行号

            public String getRowNum() {
                return rowNum;
            }

            public void setRowNum(String rowNum) {
                this.rowNum = rowNum;
            }

            public String getRepayAmt() {
                return repayAmt;
            }

            public void setRepayAmt(String repayAmt) {
                this.repayAmt = repayAmt;
            }

            public String getRepayTime() {
                return repayTime;
            }

            public void setRepayTime(String repayTime) {
                this.repayTime = repayTime;
            }

            public String getRepayName() {
                return repayName;
            }

            public void setRepayName(String repayName) {
                this.repayName = repayName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
