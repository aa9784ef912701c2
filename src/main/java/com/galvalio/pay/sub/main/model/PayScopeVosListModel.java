/*
 * Typed response for the payment scope list: Data gives noPwdStatus, limitAmount, memberId and a
 * list of PayScopeVos entries. Each entry has a code, a name and a selectStatus; the code and
 * status have setters so callers can change an entry in place, while the name is read-only.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class PayScopeVosListModel extends Response<PayScopeVosListModel.Data> {

    public static class PayScopeVos implements Serializable {
        /**
         * Both codes are ints, so unset values read as 0 and cannot be told apart from a real 0.
         */
        private int tradeCode; //产品码
        private String tradeName; //产品名称
        private int selectStatus; //是否可选

        public int getTradeCode() {
            return tradeCode;
        }

        public String getTradeName() {
            return tradeName;
        }

        public int getSelectStatus() {
            return selectStatus;
        }

        public void setTradeCode(int tradeCode) {
            this.tradeCode = tradeCode;
        }

        /**
         * Changes this entry in the list that getPayScopeVos returned, because that list holds
         * these objects themselves.
         */
        public void setSelectStatus(int selectStatus) {
            this.selectStatus = selectStatus;
        }
    }

    public static class Data implements Serializable {
        private int noPwdStatus;
        private int limitAmount;
        private List<PayScopeVos> payScopeVos;
        private String memberId;

        /**
         * Returns the list reference itself, which may be null when the payload omits it.
         */
        public List<PayScopeVos> getPayScopeVos() {
            return payScopeVos;
        }

        public int getNoPwdStatus() {
            return noPwdStatus;
        }

        public int getLimitAmount() {
            return limitAmount;
        }

        public String getMemberId() {
            return memberId;
        }
    }
}
