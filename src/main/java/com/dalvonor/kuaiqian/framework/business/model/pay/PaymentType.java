/*
 * Describes one payment method, with its type codes, display text, balance and limits, bound bank
 * and card data, campaign info and installment options. It is a mutable bean with plain getters
 * and setters, and implements Parcelable for passing between Android components, as well as
 * Serializable. writeToParcel and the Parcel constructor handle the fields in one shared order.
 * Availability travels as the "true"/"false" string constants rather than a byte, and installment
 * data travels as a nested Stage parcelable plus a list of Stage values. isStagable() turns the
 * raw isStagable string into a boolean.
 */
package com.dalvonor.kuaiqian.framework.business.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvonor.kuaiqian.module.pay.data.model.ActivityInfo;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM315.Stage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付渠道
 */
public class PaymentType implements Parcelable, Serializable {

    /**
     * isStagable() compares against this case-insensitively, so "TRUE" and "True" also count as
     * stageable.
     */
    private static final String STAGABLE_TRUE = "true";
    /**
     * 可用支付方式标识
     */
    public static final String PAYMENT_AVAIABLE_CODE = "true";
    /**
     * 不可以用支付方式标识
     */
    public static final String PAYMENT_UNAVAIABLE_CODE = "false";

    /**
     * 借记卡
     */
    public static final String PAY_TYPE_DEBIT_CARD = "1";
    /**
     * 余额/钱包账户
     */
    public static final String PAY_TYPE_ACCOUNT_BALANCE = "2";
    /**
     * 理财账户
     */
    public static final String PAY_TYPE_FINANCIAL_ACCOUNT = "3";
    /**
     * 信用账户 支付类型
     */
    public static final String PAY_TYPE_CREDIT_ACCOUNT = "4";
    /**
     * 信用卡 支付类型
     */
    public static final String PAY_TYPE_CREDIT_CARD = "5";
    /**
     * 医保
     */
    public static final String PAY_TYPE_CREDIT_MEDICAL = "6";

    /**
     * 信用卡
     */
    public static final String CREDIT_CARD_CARD_TYPE = "0001";
    /**
     * 借记卡
     */
    public static final String DEBIT_CARD_CARD_TYPE = "0002";
    /**
     * 快易花
     */
    public static final String KUAI_YI_HUA_CARD_TYPE = "2000";
    /**
     * 快丽来
     */
    public static final String KUAI_LI_LAI_CARD_TYPE = "3000";
    /**
     * 钱包
     */
    public static final String ACCOUNT_BALANCE_CARD_TYPE = "1000";

    private String payType;// 支付方式类型 1:借记卡、2：余额/钱包、3：理财账户、4：信用账户、5：信用卡、6：医保。
    private String payMode; // 支付方式的类型，普通支付为pay，协议快捷支付为
    // protocolQuickPay
    private String desc; // 支付方式描述
    private String displayName; // 显示名称
    private String icon; // 支付渠道的Logo
    private String remainingSum;// 余额
    private String methodId;// 支付 ID
    private String bankId;// 银行ID
    private String bankCard;// 银行卡卡号
    private String bankName;// 银行名称
    private String cardType; // 卡类型
    private String phoneNo;//绑定手机号
    private String limitInfo; // 限制信息
    /**
     * Kept as a boolean in memory but parcelled as the PAYMENT_AVAIABLE_CODE or
     * PAYMENT_UNAVAIABLE_CODE string.
     */
    private boolean available;// 是否可用
    private String limit; // 限额
    /**
     * 支行
     */
    String branchBank;
    /**
     * 省
     */
    String province;
    /**
     * 市
     */
    String city;
    /**
     * memberBankAcctId 信用卡id
     */
    private String memberBankAcctId;
    /**
     * 活动
     */
    ActivityInfo activityInfo;

    /**
     * 是否有其他活动 0没有，>=1有
     */
    private int hasOtherActivities;

    /**
     * 是否支持分期
     */
    private String isStagable;

    /**
     * 当前期数对象,非null时,代表当前选中期数
     */
    private Stage currentStage;

    /**
     * 支持的分期期数列表
     */
    private List<Stage> stageList = new ArrayList<Stage>();

    /**
     * Leaves every field null, false or 0, except stageList, which starts as an empty ArrayList.
     */
    public PaymentType() {
    }

    protected PaymentType(Parcel in) {
        payType = in.readString();
        payMode = in.readString();
        desc = in.readString();
        displayName = in.readString();
        icon = in.readString();
        remainingSum = in.readString();
        methodId = in.readString();
        bankId = in.readString();
        bankCard = in.readString();
        bankName = in.readString();
        cardType = in.readString();
        phoneNo = in.readString();
        limitInfo = in.readString();
        // Only the exact string "true" gives true; "false", any other text or null gives false, so
        // a missing or mismatched value reads as unavailable.
        available = PAYMENT_AVAIABLE_CODE.equals(in.readString());
        limit = in.readString();
        branchBank = in.readString();
        province = in.readString();
        city = in.readString();
        memberBankAcctId = in.readString();
        activityInfo = in.readParcelable(ActivityInfo.class.getClassLoader());
        hasOtherActivities = in.readInt();
        // read in the same order as writeToParcel writes
        isStagable = in.readString();
        currentStage = in.readParcelable(Stage.class.getClassLoader());
        // readArrayList returns a new list that replaces the empty default. If a null list was
        // written, it returns null, so after unparcelling stageList can be null even though its
        // initializer never is.
        stageList = in.readArrayList(Stage.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor position by position; a new field needs its write and its
     * read at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payType);
        dest.writeString(payMode);
        dest.writeString(desc);
        dest.writeString(displayName);
        dest.writeString(icon);
        dest.writeString(remainingSum);
        dest.writeString(methodId);
        dest.writeString(bankId);
        dest.writeString(bankCard);
        dest.writeString(bankName);
        dest.writeString(cardType);
        dest.writeString(phoneNo);
        dest.writeString(limitInfo);
        // Encodes the flag as a string so the reader can compare it with PAYMENT_AVAIABLE_CODE.
        dest.writeString(available ? PAYMENT_AVAIABLE_CODE : PAYMENT_UNAVAIABLE_CODE);
        dest.writeString(limit);
        dest.writeString(branchBank);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(memberBankAcctId);
        // Nested parcelables may be null; readParcelable on the other side then returns null.
        dest.writeParcelable(activityInfo, 1);
        dest.writeInt(hasOtherActivities);
        dest.writeString(isStagable);
        dest.writeParcelable(currentStage, 1);
        // writeList tags each Stage with its type, so readArrayList can rebuild the items with
        // Stage's class loader.
        dest.writeList(stageList);
    }

    /**
     * Parcelable requires this: createFromParcel rebuilds a PaymentType from received data, and
     * newArray makes typed arrays.
     */
    public static final Creator<PaymentType> CREATOR = new Creator<PaymentType>() {
        @Override
        public PaymentType createFromParcel(Parcel in) {
            return new PaymentType(in);
        }

        @Override
        public PaymentType[] newArray(int size) {
            return new PaymentType[size];
        }
    };

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRemainingSum() {
        return remainingSum;
    }

    public void setRemainingSum(String remainingSum) {
        this.remainingSum = remainingSum;
    }

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getLimitInfo() {
        return limitInfo;
    }

    public void setLimitInfo(String limitInfo) {
        this.limitInfo = limitInfo;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getMemberBankAcctId() {
        return memberBankAcctId;
    }

    public void setMemberBankAcctId(String memberBankAcctId) {
        this.memberBankAcctId = memberBankAcctId;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getBranchBank() {
        return branchBank;
    }

    public void setBranchBank(String branchBank) {
        this.branchBank = branchBank;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public int getHasOtherActivities() {
        return hasOtherActivities;
    }

    public void setHasOtherActivities(int hasOtherActivities) {
        this.hasOtherActivities = hasOtherActivities;
    }

    public String getIsStagable() {
        return isStagable;
    }

    public void setIsStagable(String isStagable) {
        this.isStagable = isStagable;
    }

    /**
     * Returns true only when the raw string equals "true" ignoring case; null or any other value
     * gives false. For example, "True" gives true and "1" gives false.
     */
    public boolean isStagable() {
        return STAGABLE_TRUE.equalsIgnoreCase(isStagable);
    }

    public Stage getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(Stage currentStage) {
        this.currentStage = currentStage;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this object's
     * installment options.
     */
    public List<Stage> getStageList() {
        return stageList;
    }

    /**
     * Stores the given reference as is; passing null leaves stageList null, and writeToParcel then
     * writes a null list.
     */
    public void setStageList(List<Stage> stageList) {
        this.stageList = stageList;
    }

}
