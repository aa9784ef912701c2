package com.galvalio.pay.model;

import java.io.Serializable;

/**
 * The fields of a repayment submit, filled from the confirm result.
 */
public class RepayMentSubmitRequestModel implements Serializable {

    // pay password (encoded), checked by the server
    private String pin;
    // repayment number from the confirm step
    private String repayNo;
    private String payTypeCode1;
    private String payTypeCode2;
    private String payTypecode3;
    private String contactInfos;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getRepayNo() {
        return repayNo;
    }

    public void setRepayNo(String repayNo) {
        this.repayNo = repayNo;
    }

    public String getPayTypeCode1() {
        return payTypeCode1;
    }

    public void setPayTypeCode1(String payTypeCode1) {
        this.payTypeCode1 = payTypeCode1;
    }

    public String getPayTypeCode2() {
        return payTypeCode2;
    }

    public void setPayTypeCode2(String payTypeCode2) {
        this.payTypeCode2 = payTypeCode2;
    }

    public String getPayTypecode3() {
        return payTypecode3;
    }

    public void setPayTypecode3(String payTypecode3) {
        this.payTypecode3 = payTypecode3;
    }

    public String getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(String contactInfos) {
        this.contactInfos = contactInfos;
    }
}
