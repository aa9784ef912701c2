/*
 * Holds settings for paying without a password: a status, a member id, an int limit amount and a
 * list of trade scopes, each with a code, a name and a selection status. The code and selection
 * status of each scope have setters, so callers can edit scopes in place.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class PayScopeVosListResultModel  extends BaseErrorModel {

    private LimitAmountModel data;
    public LimitAmountModel getData() {
        return data;
    }

    public class LimitAmountModel implements Serializable {

        private int noPwdStatus;
        private String memberId;
        /**
         * limitAmount is an int, so it holds whole units only and reads 0 when unset.
         */
        private int limitAmount;
        private List<PayScopeVos> payScopeVos;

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

    /**
     * PayScopeVos is a non-static inner class bound to an enclosing instance. LimitAmountModel
     * only refers to it through its list.
     */
    public class PayScopeVos implements Serializable {

        private int tradeCode;
        private String tradeName;
        private int selectStatus;

        public int getTradeCode() {
            return tradeCode;
        }

        public String getTradeName() {
            return tradeName;
        }

        public int getSelectStatus() {
            return selectStatus;
        }

        /**
         * The setters change a scope in place. Because getPayScopeVos returns the list itself,
         * such changes show in this model.
         */
        public void setTradeCode(int tradeCode) {
            this.tradeCode = tradeCode;
        }

        public void setSelectStatus(int selectStatus) {
            this.selectStatus = selectStatus;
        }
    }
}
