/*
 * Holds the details of one bill: amount, order number, date, type, key, puid, two city ids, pay
 * time, customer, institution and paid way. Every field is a string except billType. The Parcel
 * constructor and writeToParcel share one order that differs from the field declarations; it
 * starts with payAmount and ends with paidWay. A field added, removed or moved on one side only
 * shifts every later read. Only getters are declared, so instances do not change once built.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.model.DataModel;

public class BillDetailData implements Parcelable,DataModel {

    private  String puid;
    private  String paidWay;
    private  String payAmount;
    private  String orderNo;
    private  String billDate;
    /**
     * The only int field; it sits fourth in the parcel, between billDate and billKey, and is 0 on
     * a default-constructed instance.
     */
    private  int billType;
    private  String billKey;
    private  String ownCityId;
    private  String thirdCityId;
    private  String payTime;
    private  String customerName;
    private  String institutionCode;
    private  String institutionName;


    public String getPaidWay() {
        return paidWay;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillKey() {
        return billKey;
    }

    public int getBillType() {
        return billType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOwnCityId() {
        return ownCityId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPuid() {
        return puid;
    }

    public String getThirdCityId() {
        return thirdCityId;
    }

    /**
     * Leaves every String null and billType 0. Parcel's writeString accepts null and readString
     * returns it, so such an instance round-trips unchanged.
     */
    public BillDetailData() {
    }

    /**
     * Read order must match writeToParcel field by field: payAmount, orderNo, billDate, billType,
     * billKey, puid, ownCityId, thirdCityId, payTime, customerName, institutionCode,
     * institutionName, paidWay.
     */
    public BillDetailData(Parcel in) {

        payAmount = in.readString();
        orderNo = in.readString();
        billDate = in.readString();
        billType = in.readInt();
        billKey = in.readString();
        puid = in.readString();
        ownCityId = in.readString();
        thirdCityId = in.readString();
        payTime = in.readString();
        customerName = in.readString();
        institutionCode = in.readString();
        institutionName = in.readString();
        paidWay = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payAmount);
        dest.writeString(orderNo);
        dest.writeString(billDate);
        dest.writeInt(billType);
        dest.writeString(billKey);
        dest.writeString(puid);
        dest.writeString(ownCityId);
        dest.writeString(thirdCityId);
        dest.writeString(payTime);
        dest.writeString(customerName);
        dest.writeString(institutionCode);
        dest.writeString(institutionName);
        dest.writeString(paidWay);
    }

    /**
     * BillDetailModel's readParcelable uses this creator to rebuild the payload.
     */
    public static final Creator<BillDetailData> CREATOR = new Creator<BillDetailData>() {
        @Override
        public BillDetailData createFromParcel(Parcel parcel) {
            return new BillDetailData(parcel);
        }

        @Override
        public BillDetailData[] newArray(int size) {
            return new BillDetailData[size];
        }
    };
}
