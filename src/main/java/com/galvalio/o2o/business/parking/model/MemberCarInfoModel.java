/*
 * Response wrapper that pairs ParkBaseModel's status and message with one MemberCarInfoDataModel,
 * parcelling the base fields first and the data second.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberCarInfoModel extends ParkBaseModel {

    /**
     * Data-->车辆详情
     */
    private MemberCarInfoDataModel data;

    /**
     * With this constructor data is null, so getData returns null.
     */
    public MemberCarInfoModel() {
    }

    public MemberCarInfoDataModel getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // describeContents is not overridden here; the inherited version returns 0.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected MemberCarInfoModel(Parcel in) {
        super(in);
        // This read must come after super(in) so that the reads line up with the writes above.
        this.data = in.readParcelable(MemberCarInfoDataModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<MemberCarInfoModel> CREATOR = new Parcelable.Creator<MemberCarInfoModel>() {
        @Override
        public MemberCarInfoModel createFromParcel(Parcel source) {
            return new MemberCarInfoModel(source);
        }

        @Override
        public MemberCarInfoModel[] newArray(int size) {
            return new MemberCarInfoModel[size];
        }
    };
}
