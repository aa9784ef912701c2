/*
 * Parcelable holder for an online-withdraw bank: a single-transaction limit, card, bank id and
 * display name, all strings, so an instance can be written to and rebuilt from an Android Parcel.
 * The Parcel constructor and writeToParcel must keep the same field order, because a Parcel is
 * read back by position.
 */
package com.dalvonor.kuaiqian.module.pay.data.model;

import android.os.Parcel;
import android.os.Parcelable;

//在线提现银行
public class WithdrawBankInfo implements Parcelable {

    /**
     * amtLimit：单笔限额
     * bankCard：银行卡
     * bankId：银行id
     * displayName：银行名称
     * */
    private String mAmtLimit;

    private String mBankCard;

    private String mBankId;

    private String mDisplayName;

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; reordering either
     * side would shift values into the wrong fields.
     */
    protected WithdrawBankInfo(Parcel in) {
        mAmtLimit = in.readString();
        mBankCard = in.readString();
        mBankId = in.readString();
        mDisplayName = in.readString();
    }

    /**
     * For building an instance through the setters; every field starts null.
     */
    public WithdrawBankInfo() {

    }

    public String getmAmtLimit() {
        return mAmtLimit;
    }

    public void setmAmtLimit(String mAmtLimit) {
        this.mAmtLimit = mAmtLimit;
    }

    public String getmBankCard() {
        return mBankCard;
    }

    public void setmBankCard(String mBankCard) {
        this.mBankCard = mBankCard;
    }

    public String getmBankId() {
        return mBankId;
    }

    public void setmBankId(String mBankId) {
        this.mBankId = mBankId;
    }

    public String getmDisplayName() {
        return mDisplayName;
    }

    public void setmDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAmtLimit);
        dest.writeString(mBankCard);
        dest.writeString(mBankId);
        dest.writeString(mDisplayName);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<WithdrawBankInfo> CREATOR = new Creator<WithdrawBankInfo>() {
        @Override
        public WithdrawBankInfo createFromParcel(Parcel source) {
            return new WithdrawBankInfo(source);
        }

        @Override
        public WithdrawBankInfo[] newArray(int size) {
            return new WithdrawBankInfo[size];
        }
    };
}
