/*
 * Models a member's list of car licenses, along with counts and display flags, for passing across
 * Android Parcels. The outer model writes its parent state through ParkBaseModel first, then four
 * ints, then memberId, then the DataBean list. The Parcel constructor reads everything back in
 * that order. Each DataBean carries a license, an in-park string and a plaza name, plus a
 * selection flag that is not written to the Parcel.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParkingLicenseListModel extends ParkBaseModel {

    private int totalCount;
    private int inParkCount;
    private int isShowParks;
    private int inParkType;
    private String memberId;
    private List<DataBean> data;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getInParkCount() {
        return inParkCount;
    }

    public void setInParkCount(int inParkCount) {
        this.inParkCount = inParkCount;
    }

    public int getIsShowParks() {
        return isShowParks;
    }

    public int getInParkType() {
        return inParkType;
    }

    public void setIsShowParks(int isShowParks) {
        this.isShowParks = isShowParks;
    }

    public void setInParkType(int inParkType) {
        this.inParkType = inParkType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private String isInPark;
        private String carLicense;
        private String plazaName;
        /**
         * Selection state kept only in memory: writeToParcel leaves it out, so a bean rebuilt from
         * a Parcel always has isSelect false.
         */
        private boolean isSelect;

        public String getCarLicense() {
            return carLicense;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public String getIsInPark() {
            return isInPark;
        }

        public String getPlazaName() {
            return plazaName;
        }

        public void setIsInPark(String isInPark) {
            this.isInPark = isInPark;
        }

        public void setPlazaName(String plazaName) {
            this.plazaName = plazaName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.carLicense);
            dest.writeString(this.isInPark);
            dest.writeString(this.plazaName);
        }

        public DataBean() {
        }

        /**
         * Reads in the order writeToParcel used; isSelect keeps its default of false.
         */
        protected DataBean(Parcel in) {
            this.carLicense = in.readString();
            this.isInPark = in.readString();
            this.plazaName = in.readString();
        }

        /**
         * Supplied to createTypedArrayList in the outer Parcel constructor to rebuild each entry.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.inParkCount);
        dest.writeInt(this.isShowParks);
        dest.writeInt(this.inParkType);
        dest.writeString(this.memberId);
        // A null data list is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.data);
    }

    public ParkingLicenseListModel() {
    }

    /**
     * Reads the parent state, then the four ints in write order (totalCount, inParkCount,
     * isShowParks, inParkType), then memberId and the list.
     */
    protected ParkingLicenseListModel(Parcel in) {
        super(in);
        this.totalCount = in.readInt();
        this.inParkCount = in.readInt();
        this.isShowParks = in.readInt();
        this.inParkType = in.readInt();
        this.memberId = in.readString();
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Static entry point that Android uses to rebuild the model from a Parcel.
     */
    public static final Creator<ParkingLicenseListModel> CREATOR = new Creator<ParkingLicenseListModel>() {
        @Override
        public ParkingLicenseListModel createFromParcel(Parcel source) {
            return new ParkingLicenseListModel(source);
        }

        @Override
        public ParkingLicenseListModel[] newArray(int size) {
            return new ParkingLicenseListModel[size];
        }
    };
}
