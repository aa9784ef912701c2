package com.galvalio.pay.sub.main.model;

import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * F215: the order in which the pay methods (bank cards) are tried. The query returns the list in
 * its current order; a change sends it back reordered.
 */
public class ResponseF215 extends BaseResponse {

    /** 1 = on, 0 = off. */
    private String status;
    private List<Bank> bankList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Bank> getBankList() {
        return bankList;
    }

    public void setBankList(List<Bank> bankList) {
        this.bankList = bankList;
    }

    /** One pay method of the list. */
    public static class Bank implements Serializable {

        /** "2" marks the recommended method. */
        private String payType;
        private String memberBankAcctId;
        private String displayName;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getMemberBankAcctId() {
            return memberBankAcctId;
        }

        public void setMemberBankAcctId(String memberBankAcctId) {
            this.memberBankAcctId = memberBankAcctId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }
}
