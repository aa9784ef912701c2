/*
 * Parcelable pair of ints, total and rank, used as the rankInfo part of CollectPetsData and
 * written and read as two plain ints, total first.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

/**
 * 集宠主接口 rankInfo内容实体类
 */
public class CollectPetsRankInfo implements Parcelable,BaseModel {
    private int total;
    private int rank;

    public int getRank() {
        return rank;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters here. With total=120 and rank=7 the Parcel holds 120 then 7, and the
        // constructor assigns the first int to total, so reversing only one side would swap the
        // two values.
        dest.writeInt(this.total);
        dest.writeInt(this.rank);
    }

    public CollectPetsRankInfo() {
    }

    protected CollectPetsRankInfo(Parcel in) {
        this.total = in.readInt();
        this.rank = in.readInt();
    }

    public static final Parcelable.Creator<CollectPetsRankInfo> CREATOR = new Parcelable.Creator<CollectPetsRankInfo>() {
        @Override
        public CollectPetsRankInfo[] newArray(int size) {
            return new CollectPetsRankInfo[size];
        }

        @Override
        public CollectPetsRankInfo createFromParcel(Parcel source) {
            return new CollectPetsRankInfo(source);
        }
    };
}
