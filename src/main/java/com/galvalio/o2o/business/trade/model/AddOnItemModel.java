/*
 * Parcelable response wrapper around an AddOnItemModelData plus the status, message and msg fields
 * from BaseParcelModel. The Parcel constructor must read exactly the order writeToParcel writes:
 * data, status, message, msg.
 */
package com.galvalio.o2o.business.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.base.http.model.BaseParcelModel;

public class AddOnItemModel extends BaseParcelModel {
    private AddOnItemModelData data;

    public AddOnItemModelData getData() {
        return data;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AddOnItemModel> CREATOR = new Parcelable.Creator<AddOnItemModel>() {
        @Override
        public AddOnItemModel createFromParcel(Parcel source) {
            return new AddOnItemModel(source);
        }

        @Override
        public AddOnItemModel[] newArray(int size) {
            return new AddOnItemModel[size];
        }
    };

    public AddOnItemModel() {
    }

    protected AddOnItemModel(Parcel in) {
        // Uses AddOnItemModelData's class loader so the nested Parcelable can be resolved; a null
        // data written by writeParcelable reads back as null.
        this.data = in.readParcelable(AddOnItemModelData.class.getClassLoader());
        this.status = in.readInt();
        this.message = in.readString();
        this.msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.status);
        dest.writeString(this.message);
        dest.writeString(this.msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
