/*
 * Serializable voucher record whose string fields are filled through setters. The status string
 * decides availability. Two vouchers count as the same when they share a non-empty voucher number
 * or a non-empty oid. equals and isSame apply that identity rule. isSame also accepts null and
 * tests oid first, which does not change the result because either match is enough.
 */
package com.dalvonor.kuaiqian.module.pay.data.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class VoucherInfo implements Serializable {

    /**
     * Both "1" and "true" count as available in isAvaliable; the comparison is case-sensitive, so
     * "TRUE" or "True" does not.
     */
    public static final String VOUCHER_VALID_STATUS = "1";      // 资金券有效状态

    public static final String VOUCHER_VALID_STATUS_TRUE = "true";      // 资金券有效状态

    public static final String VOUCHER_UNVALID_STATUS = "0";    // 不可用的资金券状态

    private String interest;    // 优惠信息

    private String voucherInfo; // 资金券说明

    // 资金券Id
    private String voucherNo;

    // 资金券名称
    private String name;

    // 订单号，可用于页面联动时用来标识资金券
    private String oid;

    // 资金券类型
    private String type;

    // 资金券优惠金额
    private String voucherAmount;

    // 支付金额
    private String payAmount;

    // 资金券过期时间
    private String expDate;

    // 资金券状态
    // 0 不可用
    // 1 可用
    private String status;

    /**
     * Stays null until setSupportedMethodIdList is called; the getter hands back the stored list
     * itself, so a caller that edits it edits this voucher.
     */
    private ArrayList<String> supportedMethodIdList;

    public String getInterest() {
        return interest;
    }

    public void setInterest(String mInterest) {
        this.interest = mInterest;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String mOid) {
        this.oid = mOid;
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        this.type = mType;
    }

    public String getVoucherInfo() {
        return voucherInfo;
    }

    public void setVoucherInfo(String mVoucherInfo) {
        this.voucherInfo = mVoucherInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String mExpDate) {
        this.expDate = mExpDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String mStatus) {
        this.status = mStatus;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(String voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public ArrayList<String> getSupportedMethodIdList() {
        return supportedMethodIdList;
    }

    public void setSupportedMethodIdList(ArrayList<String> supportedMethodIdList) {
        this.supportedMethodIdList = supportedMethodIdList;
    }


    /**
     * Matches when this voucher's voucherNo is non-empty and equal to the other's, or its oid is
     * non-empty and equal. Example: A with voucherNo "V1" and oid "O1" equals B with voucherNo
     * "V2" and oid "O1" through the oid. Two distinct vouchers whose ids are all empty or null are
     * never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof VoucherInfo) {
            VoucherInfo temp = (VoucherInfo) obj;
            // Emptiness is tested only on this side; a null id on the other side simply fails
            // String.equals.
            if ((!TextUtils.isEmpty(this.getVoucherNo()) && this.getVoucherNo().equals(temp.getVoucherNo()))
                    || (!TextUtils.isEmpty(this.getOid()) && this.getOid().equals(temp.getOid()))) {
                return true;
            }
        }

        return false;
    }

    public boolean isAvaliable() {
        return VOUCHER_VALID_STATUS.equals(this.status) || VOUCHER_VALID_STATUS_TRUE.equals(this.status);
    }

    /**
     * Same identity rule as equals, but returns false for null and checks oid before voucherNo.
     */
    public boolean isSame(VoucherInfo temp) {
        if (temp == null) {
            return false;
        }
        if (temp == this) {
            return true;
        } else if (!TextUtils.isEmpty(this.getOid()) && this.getOid().equals(temp.getOid())) {
            return true;
        } else if (!TextUtils.isEmpty(this.getVoucherNo()) && this.getVoucherNo().equals(temp.getVoucherNo())) {
            return true;
        } else {
            return false;
        }
    }
}
