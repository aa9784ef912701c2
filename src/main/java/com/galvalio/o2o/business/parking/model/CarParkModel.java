/*
 * Parcelable holder of one car park's space counts, ids and seek-car flags. writeToParcel and the
 * Parcel constructor move all seven int fields in one fixed order, and CREATOR lets Android
 * rebuild instances from that stream.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市停车场对象，对应城市停车场接口data字段下的数据
 */
public class CarParkModel implements Parcelable {

    /**
     * 可用停车位
     */
    private int availableParkingPlace;

    /**
     * 商家id
     */
    private int merchantId;
    /**
     * 商场id
     */
    private int plazaId;
    /**
     * 已用停车位
     */
    private int inuseParkingPlace;
    /**
     * 总停车位
     */
    private int totalParkingPlace;
    /**
     * 反向寻车标识
     */
    private int reverseSeekCar;

    /**
     * 寻车方式
     */
    private int seekCarWay;
    
    /**
     * All seven fields stay 0 when built this way; in this class only the Parcel constructor
     * assigns them.
     */
    public CarParkModel() {
        super();
    }

    public int getAvailableParkingPlace() {
        return availableParkingPlace;
    }

    public int getReverseSeekCar() {
        return reverseSeekCar;
    }

    public int getSeekCarWay() {
        return seekCarWay;
    }

    public int getPlazaId() {
        return plazaId;
    }
    
    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (available, in-use, merchant, plaza, total, reverseSeekCar, seekCarWay)
        // differs from the declaration order and must match the reads below exactly, or values
        // land in the wrong fields.
        dest.writeInt(this.availableParkingPlace);
        dest.writeInt(this.inuseParkingPlace);
        dest.writeInt(this.merchantId);
        dest.writeInt(this.plazaId);
        dest.writeInt(this.totalParkingPlace);
        dest.writeInt(this.reverseSeekCar);
        dest.writeInt(this.seekCarWay);
    }

    protected CarParkModel(Parcel in) {
        this.availableParkingPlace = in.readInt();
        this.inuseParkingPlace = in.readInt();
        this.merchantId = in.readInt();
        this.plazaId = in.readInt();
        this.totalParkingPlace = in.readInt();
        this.reverseSeekCar = in.readInt();
        this.seekCarWay = in.readInt();
    }

    /**
     * Android needs this public static CREATOR field to unparcel CarParkModel, including the
     * entries of CityParksModel's typed list.
     */
    public static final Parcelable.Creator<CarParkModel> CREATOR = new Parcelable.Creator<CarParkModel>() {
        @Override
        public CarParkModel createFromParcel(Parcel source) {
            return new CarParkModel(source);
        }

        @Override
        public CarParkModel[] newArray(int size) {
            return new CarParkModel[size];
        }
    };
}
