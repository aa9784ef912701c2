/*
 * Describes one bill in a list: amount, contract number, date, order number, type and key. Two
 * more fields, isLast and position, start at false and -1 and change only through their setters.
 * Every field has a setter, so callers can fill items by hand. writeToParcel and the protected
 * Parcel constructor keep the same field order, with isLast packed as a single byte.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.model.DataModel;

public class BillListItemModel implements Parcelable,DataModel {

    private String payAmount;
    private String contractNo;
    private String billDate;
    private String orderNo;
    private int billType;
    private String billKey;
    /**
     * Starts false and changes only through setLast or a parcel read.
     */
    private boolean isLast = false;
    /**
     * -1 holds until setPosition is called, and it survives a parcel round trip because it is
     * written as a plain int.
     */
    private int position = -1;

    public BillListItemModel() {
    }

    protected BillListItemModel(Parcel in) {
        payAmount = in.readString();
        contractNo = in.readString();
        billDate = in.readString();
        orderNo = in.readString();
        billType = in.readInt();
        billKey = in.readString();
        // Any nonzero byte reads as true. writeToParcel writes only 1 for true and 0 for false.
        isLast = in.readByte() != 0;
        position = in.readInt();
    }

    public String getBillDate() {
        return billDate;
    }

    public int getPosition() {
        return position;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isLast() {
        return isLast;
    }

    public String getContractNo() {
        return contractNo;
    }

    public int getBillType() {
        return billType;
    }

    public String getBillKey() {
        return billKey;
    }

    /**
     * The setters assign fields with no checks; null strings are accepted and parcel as null.
     */
    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillKey(String billKey) {
        this.billKey = billKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payAmount);
        dest.writeString(contractNo);
        dest.writeString(billDate);
        dest.writeString(orderNo);
        dest.writeInt(billType);
        dest.writeString(billKey);
        dest.writeByte((byte) (isLast ? 1 : 0));
        dest.writeInt(position);
    }

    /**
     * BillListData's createTypedArray also calls this creator for each non-null element.
     */
    public static final Creator<BillListItemModel> CREATOR = new Creator<BillListItemModel>() {
        @Override
        public BillListItemModel createFromParcel(Parcel parcel) {
            return new BillListItemModel(parcel);
        }

        @Override
        public BillListItemModel[] newArray(int size) {
            return new BillListItemModel[size];
        }
    };
}
