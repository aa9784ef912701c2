/*
 * Carries the details of one parking record inside a single data object and passes it through
 * Parcel. The outer model writes its ParkBaseModel state and then its DataBean. DataBean writes
 * twenty-one scalar fields and then a list of strings, and its Parcel constructor reads them back
 * in the same order. The fields inTime, outTime and payTime are stored as int and set through int
 * setters, but their getters return long.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParkingRecordDetailModel extends ParkBaseModel {

    /**
     * Null unless set or read; a null value round-trips as null through writeParcelable and
     * readParcelable.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state is written first because the Parcel constructor calls super(in) before it
        // reads data.
        super.writeToParcel(dest, flags);
        // The class name written here is resolved on read with DataBean's class loader.
        dest.writeParcelable(this.data, flags);
    }

    public ParkingRecordDetailModel() {
    }

    protected ParkingRecordDetailModel(Parcel in) {
        // Only CREATOR calls this; the reads must stay in the same order as writeToParcel.
        super(in);
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild the model from a Parcel.
     */
    public static final Parcelable.Creator<ParkingRecordDetailModel> CREATOR = new Parcelable.Creator<ParkingRecordDetailModel>() {
        @Override
        public ParkingRecordDetailModel createFromParcel(Parcel source) {
            return new ParkingRecordDetailModel(source);
        }

        @Override
        public ParkingRecordDetailModel[] newArray(int size) {
            return new ParkingRecordDetailModel[size];
        }
    };

    /**
     * Money amounts are Strings, so no arithmetic or rounding happens on them here; ids, status
     * and flag values are plain ints.
     */
    public static class DataBean implements Parcelable {

        private int plazaId;
        private String couponName;
        private int financeType;
        private int status;
        private String pIdentifier;
        /**
         * inTime, outTime and payTime are held as int even though their getters return long, so
         * their range is that of int.
         */
        private int inTime;
        private String couponMoney;
        private int outTime;
        private int payTime;
        private String reduceMoney;
        private int financeId;
        private String activityId;
        private int parkingTime;
        private String payMoney;
        private String discountMoney;
        /**
         * An int, not a boolean; any value, not only 0 or 1, is stored and parcelled as given.
         */
        private int isPrivilege;
        private String money;
        private int merchantId;
        private String plazaName;
        private String carLicense;
        private String activityName;
        /**
         * Null and empty stay distinct across a round trip: writeStringList writes -1 for null and
         * createStringArrayList returns null for it.
         */
        private List<String> privilegeDesc;

        public int getPlazaId() {
            return plazaId;
        }

        public void setPlazaId(int plazaId) {
            this.plazaId = plazaId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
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
         * Widens the int field to long; a stored 1700000000 comes back as 1700000000L, and since
         * setInTime takes an int, no value above Integer.MAX_VALUE can be stored.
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
         * Widens the int field to long, as getInTime does.
         */
        public long getPayTime() {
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

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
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

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public List<String> getPrivilegeDesc() {
            // Returns the held list itself, so changes a caller makes to it show up in this
            // object.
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
            // Ints and strings are written in one fixed order ending with the string list;
            // swapping only couponMoney and reduceMoney here would load each into the other after
            // a round trip.
            dest.writeInt(this.plazaId);
            dest.writeString(this.couponName);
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
            dest.writeString(this.payMoney);
            dest.writeString(this.discountMoney);
            dest.writeInt(this.isPrivilege);
            dest.writeString(this.money);
            dest.writeInt(this.merchantId);
            dest.writeString(this.plazaName);
            dest.writeString(this.carLicense);
            dest.writeString(this.activityName);
            dest.writeStringList(this.privilegeDesc);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Each read matches the write at the same position in writeToParcel; changing one side
            // alone misaligns every later field.
            this.plazaId = in.readInt();
            this.couponName = in.readString();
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
            this.payMoney = in.readString();
            this.discountMoney = in.readString();
            this.isPrivilege = in.readInt();
            this.money = in.readString();
            this.merchantId = in.readInt();
            this.plazaName = in.readString();
            this.carLicense = in.readString();
            this.activityName = in.readString();
            // Yields a new ArrayList of Strings, or null when null was written.
            this.privilegeDesc = in.createStringArrayList();
        }

        /**
         * Used when a Parcel holding the outer model is read, through readParcelable with this
         * class's loader.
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
