/*
 * Holds a list of parking records together with a separate total count, and moves both through
 * Parcel. The outer model writes its ParkBaseModel state, then total, then the records as a typed
 * list. Each DataBean writes nineteen scalar fields and a string list in a fixed order. Reading
 * repeats the same order through the protected Parcel constructors, and createTypedArrayList
 * rebuilds each record through DataBean.CREATOR.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParkingRecordListModel extends ParkBaseModel {

    /**
     * Parcelled separately from data and never compared with its size here, so the two can differ,
     * for example total 42 with 10 records in data.
     */
    private int total;
    /**
     * Null and empty lists stay distinct after a round trip, since writeTypedList writes -1 for
     * null.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent first, then total, then the list; the Parcel constructor reads in the same three
        // steps.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.total);
        // Each record is written without its class name, so every element must be this DataBean; a
        // null element is read back as null.
        dest.writeTypedList(this.data);
    }

    public ParkingRecordListModel() {
    }

    protected ParkingRecordListModel(Parcel in) {
        super(in);
        this.total = in.readInt();
        // Builds a new ArrayList, calling DataBean.CREATOR for each record.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Android locates this public static field by name when it unparcels the list model.
     */
    public static final Parcelable.Creator<ParkingRecordListModel> CREATOR = new Parcelable.Creator<ParkingRecordListModel>() {
        @Override
        public ParkingRecordListModel createFromParcel(Parcel source) {
            return new ParkingRecordListModel(source);
        }

        @Override
        public ParkingRecordListModel[] newArray(int size) {
            return new ParkingRecordListModel[size];
        }
    };

    /**
     * One record in the list; unlike the detail model's DataBean it has orderFlag and orderNo in
     * place of couponName, payMoney, discountMoney and activityName, so the parcel layouts of the
     * two do not match.
     */
    public static class DataBean implements Parcelable {

        private int plazaId;
        private String orderFlag;
        private int financeType;
        private int status;
        private String pIdentifier;
        /**
         * Held as int, though getInTime and getOutTime return long; the range stays that of int.
         */
        private int inTime;
        private String couponMoney;
        private int outTime;
        private int payTime;
        private String reduceMoney;
        private int financeId;
        private String activityId;
        private int parkingTime;
        private String orderNo;
        /**
         * An int flag rather than a boolean; any value is stored and parcelled unchanged.
         */
        private int isPrivilege;
        private String money;
        private int merchantId;
        private String plazaName;
        private String carLicense;
        private List<String> privilegeDesc;

        public int getPlazaId() {
            return plazaId;
        }

        public void setPlazaId(int plazaId) {
            this.plazaId = plazaId;
        }

        public String getOrderFlag() {
            return orderFlag;
        }

        public void setOrderFlag(String orderFlag) {
            this.orderFlag = orderFlag;
        }

        public int getFinanceType() {
            return financeType;
        }

        public void setFinanceType(int financeType) {
            this.financeType = financeType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPIdentifier() {
            return pIdentifier;
        }

        public void setPIdentifier(String pIdentifier) {
            this.pIdentifier = pIdentifier;
        }

        /**
         * Widens the int to long, so a stored 1700000000 returns as 1700000000L.
         */
        public long getInTime() {
            return inTime;
        }

        public void setInTime(int inTime) {
            this.inTime = inTime;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public long getOutTime() {
            return outTime;
        }

        public void setOutTime(int outTime) {
            this.outTime = outTime;
        }

        /**
         * Unlike getInTime and getOutTime, returns the int as is.
         */
        public int getPayTime() {
            return payTime;
        }

        public void setPayTime(int payTime) {
            this.payTime = payTime;
        }

        public String getReduceMoney() {
            return reduceMoney;
        }

        public void setReduceMoney(String reduceMoney) {
            this.reduceMoney = reduceMoney;
        }

        public int getFinanceId() {
            return financeId;
        }

        public void setFinanceId(int financeId) {
            this.financeId = financeId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public int getParkingTime() {
            return parkingTime;
        }

        public void setParkingTime(int parkingTime) {
            this.parkingTime = parkingTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getIsPrivilege() {
            return isPrivilege;
        }

        public void setIsPrivilege(int isPrivilege) {
            this.isPrivilege = isPrivilege;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public String getPlazaName() {
            return plazaName;
        }

        public void setPlazaName(String plazaName) {
            this.plazaName = plazaName;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public List<String> getPrivilegeDesc() {
            return privilegeDesc;
        }

        public void setPrivilegeDesc(List<String> privilegeDesc) {
            this.privilegeDesc = privilegeDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is int, string, int, int, string, int, string, int, int, string, int, string,
            // int, string, int, string, int, string, string, then the string list; the constructor
            // reads the same sequence.
            dest.writeInt(this.plazaId);
            dest.writeString(this.orderFlag);
            dest.writeInt(this.financeType);
            dest.writeInt(this.status);
            dest.writeString(this.pIdentifier);
            dest.writeInt(this.inTime);
            dest.writeString(this.couponMoney);
            dest.writeInt(this.outTime);
            dest.writeInt(this.payTime);
            dest.writeString(this.reduceMoney);
            dest.writeInt(this.financeId);
            dest.writeString(this.activityId);
            dest.writeInt(this.parkingTime);
            dest.writeString(this.orderNo);
            dest.writeInt(this.isPrivilege);
            dest.writeString(this.money);
            dest.writeInt(this.merchantId);
            dest.writeString(this.plazaName);
            dest.writeString(this.carLicense);
            dest.writeStringList(this.privilegeDesc);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Must mirror writeToParcel position by position; reading a string where an int was
            // written would shift every later read.
            this.plazaId = in.readInt();
            this.orderFlag = in.readString();
            this.financeType = in.readInt();
            this.status = in.readInt();
            this.pIdentifier = in.readString();
            this.inTime = in.readInt();
            this.couponMoney = in.readString();
            this.outTime = in.readInt();
            this.payTime = in.readInt();
            this.reduceMoney = in.readString();
            this.financeId = in.readInt();
            this.activityId = in.readString();
            this.parkingTime = in.readInt();
            this.orderNo = in.readString();
            this.isPrivilege = in.readInt();
            this.money = in.readString();
            this.merchantId = in.readInt();
            this.plazaName = in.readString();
            this.carLicense = in.readString();
            // A new ArrayList of Strings, or null if null was written.
            this.privilegeDesc = in.createStringArrayList();
        }

        /**
         * Used by createTypedArrayList in the outer constructor, once for each non-null record.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
