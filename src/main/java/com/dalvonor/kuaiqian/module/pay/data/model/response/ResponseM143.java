/*
 * Holds the result of an order status query as plain string properties with getters and setters,
 * plus string constants that callers compare those values against. Status, pay-state, option-type
 * and flag constants are all short numeric strings, and one error message is loaded from
 * resources. No method here parses or validates a value; every setter stores exactly what it is
 * given, including null.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.response;

import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.dalvonor.kuaiqian.framework.core.logging.ResourceStrings;
import com.galvalio.pay.R;

/**
 * 订单状态查询
 */

public class ResponseM143 extends BaseResponse {

    /**交易成功状态*/
    public static final String STATUS_SUCCESS = "1";

    /**交易现司初始化状态*/
    public static final String PAY_STATUS_INITING = "0";
    /**交易现司正在交易状态*/
    public static final String PAY_STATUS_GOING = "1";
    /**交易现司完成状态*/
    public static final String PAY_STATUS_DONE = "2";
    /**交易现司失败状态*/
    public static final String PAY_STATUS_FAILED = "3";
    /**交易现司取消状态*/
    public static final String PAY_STATUS_CANCELED = "4";

    /**
     * Looked up once when the class is initialized, so the text reflects the resources at that
     * moment and is not refreshed afterwards.
     */
    public static final String ERROR_MSG_CODE_NOT_EXISTED = ResourceStrings.getString(R.string.pay_code_not_existed);

    /**
     * No code in this class reads these two values; callers compare a property against them
     * themselves.
     */
    public static final String CIPHER_FREE = "1";
    public static final String CIPHER_CHECK = "2";
    /**支付操作*/
    public static final String OPTION_TYPE_PAY = "0";
    /**退款操作 */
    public static final String OPTION_TYPE_REFUND = "1";

    /**
     * These four fields start as null, unlike the ones below, so their getters return null until a
     * setter runs.
     */
    private String mName;
    private String mDesc;
    private String mOptionType;
    private String mExistFlg;
    /**
     * Amount fields start at "0" rather than empty, so an amount the response never sets still
     * reads as zero text.
     */
    private String mRipAmount = "0";
    private String mTotalAmt = "0";
    /**
     * The remaining fields start as the empty string, so getters return "" rather than null until
     * set; a setter given null still replaces that default with null.
     */
    private String mStatus = "";
    private String mStatusSet = "";
    private String mTxnType = "";
    private String mOrderId = "";// 订单编号
    private String mOrigOrderId = "";// 原订单编号
    private String mAmt = "";
    private String mAuthCode = "";
    private String mTxnTime = "";
    private String mRemark = "";
    private String mProductName = "";
    private String mBankId = "";
    private String mBankName = "";
    private String mPayeeNotes = "";
    private String mProductCode = "";

    /**
     * Unlike the other accessors, this pair keeps the m prefix in its name, so any code that finds
     * the status accessor by name must use getmStatus and setmStatus.
     */
    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getTxnType() {
        return mTxnType;
    }

    public void setTxnType(String mTxnType) {
        this.mTxnType = mTxnType;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public String getOrigOrderId() {
        return mOrigOrderId;
    }

    public void setOrigOrderId(String mOrigOrderId) {
        this.mOrigOrderId = mOrigOrderId;
    }

    public String getAmt() {
        return mAmt;
    }

    public void setAmt(String mAmt) {
        this.mAmt = mAmt;
    }

    public String getRipAmount() {
        return mRipAmount;
    }

    public void setRipAmount(String mRipAmount) {
        this.mRipAmount = mRipAmount;
    }

    public String getTotalAmt() {
        return mTotalAmt;
    }

    public void setTotalAmt(String mTotalAmt) {
        this.mTotalAmt = mTotalAmt;
    }

    public String getAuthCode() {
        return mAuthCode;
    }

    public void setAuthCode(String mAuthCode) {
        this.mAuthCode = mAuthCode;
    }

    public String getStatusSet() {
        return mStatusSet;
    }

    public void setStatusSet(String mStatusSet) {
        this.mStatusSet = mStatusSet;
    }

    public String getTxnTime() {
        return mTxnTime;
    }

    public void setTxnTime(String mTxnTime) {
        this.mTxnTime = mTxnTime;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    public String getBankId() {
        return mBankId;
    }

    public void setBankId(String mBankId) {
        this.mBankId = mBankId;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String mBankName) {
        this.mBankName = mBankName;
    }

    public String getPayeeNotes() {
        return mPayeeNotes;
    }

    public void setPayeeNotes(String mPayeeNotes) {
        this.mPayeeNotes = mPayeeNotes;
    }

    public String getProductCode() {
        return mProductCode;
    }

    public void setProductCode(String mProductCode) {
        this.mProductCode = mProductCode;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public String getOptionType() {
        return mOptionType;
    }

    /**
     * The value is not checked against OPTION_TYPE_PAY or OPTION_TYPE_REFUND; any string, or null,
     * is kept.
     */
    public void setOptionType(String mOptionType) {
        this.mOptionType = mOptionType;
    }

    public String getExistFlg() {
        return mExistFlg;
    }

    public void setExistFlg(String mExistFlg) {
        this.mExistFlg = mExistFlg;
    }

}
