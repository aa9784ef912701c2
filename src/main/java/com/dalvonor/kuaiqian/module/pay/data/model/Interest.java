package com.dalvonor.kuaiqian.module.pay.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Interest-free offer sent with an order (M251 interestList). ResponseM251.dataMapping turns
 * each into a VoucherInfo flagged as interest.
 */
public class Interest implements Serializable {
    private String oid;
    private String name;
    private String status;
    private String expDate;
    private String interestInfo;
    private String discountAmount;
    private String payAmount;
    private String voucherType;
    private ArrayList<String> supportedMethodIdList;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getInterestInfo() {
        return interestInfo;
    }

    public void setInterestInfo(String interestInfo) {
        this.interestInfo = interestInfo;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public ArrayList<String> getSupportedMethodIdList() {
        return supportedMethodIdList;
    }

    public void setSupportedMethodIdList(ArrayList<String> supportedMethodIdList) {
        this.supportedMethodIdList = supportedMethodIdList;
    }
}
