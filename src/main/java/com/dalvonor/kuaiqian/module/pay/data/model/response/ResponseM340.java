/*
 * Holds a response with merchant code, type and status strings, plus lists of payment types,
 * installments, vouchers and withdrawal bank info, and a voucher map keyed by string. The class
 * computes nothing itself. Each getter returns the stored reference and each setter stores the one
 * given, so callers share and can change the same lists. Every field starts null until it is set.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.response;

import com.dalvonor.kuaiqian.framework.business.model.pay.InstallmentRepayment;
import com.dalvonor.kuaiqian.framework.business.model.pay.PaymentType;
import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.dalvonor.kuaiqian.module.pay.data.model.VoucherInfo;
import com.dalvonor.kuaiqian.module.pay.data.model.WithdrawBankInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class ResponseM340 extends BaseResponse {
    private String mMerchantCode;
    private String mType;
    private String mStatus;
    private ArrayList<PaymentType> mPaymentTypeArrayList;
    private ArrayList<InstallmentRepayment> mInstallmentList;
    private ArrayList<VoucherInfo> mVoucherInfoList;
    /**
     * Same type as the per-payment-method voucher map that ResponseM251 builds; here its contents
     * come only from setVoucherInfoMap.
     */
    private HashMap<String, ArrayList<VoucherInfo>> mVoucherInfoMap;
    private ArrayList<WithdrawBankInfo> mWithdrawBankInfoList;

    public String getMerchantCode() {
        return mMerchantCode;
    }

    public void setMerchantCode(String mMerchantCode) {
        this.mMerchantCode = mMerchantCode;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public ArrayList<PaymentType> getPaymentTypeArrayList() {
        return mPaymentTypeArrayList;
    }

    public void setPaymentTypeArrayList(
            ArrayList<PaymentType> mPaymentTypeArrayList) {
        this.mPaymentTypeArrayList = mPaymentTypeArrayList;
    }

    public ArrayList<InstallmentRepayment> getInstallmentList() {
        return mInstallmentList;
    }

    public void setInstallmentList(
            ArrayList<InstallmentRepayment> mInstallmentList) {
        this.mInstallmentList = mInstallmentList;
    }

    public ArrayList<VoucherInfo> getVoucherInfoList() {
        return mVoucherInfoList;
    }

    public void setVoucherInfoList(ArrayList<VoucherInfo> mVoucherInfoList) {
        this.mVoucherInfoList = mVoucherInfoList;
    }

    public HashMap<String, ArrayList<VoucherInfo>> getVoucherInfoMap() {
        return mVoucherInfoMap;
    }

    public void setVoucherInfoMap(
            HashMap<String, ArrayList<VoucherInfo>> mVoucherInfoMap) {
        this.mVoucherInfoMap = mVoucherInfoMap;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Unlike the other accessors, this pair keeps the field's m prefix in its name.
     */
    public ArrayList<WithdrawBankInfo> getmWithdrawBankInfoList() {
        return mWithdrawBankInfoList;
    }

    public void setmWithdrawBankInfoList(
            ArrayList<WithdrawBankInfo> mWithdrawBankInfoList) {
        this.mWithdrawBankInfoList = mWithdrawBankInfoList;
    }

}
