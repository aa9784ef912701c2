/*
 * Parcelable with an egg_id int and a can_open flag, each with a getter and a setter, so callers
 * may change both after the object is built or unparceled.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DualEggModel implements Parcelable {
    
    private int egg_id;
    private boolean can_open;


    public int getEgg_id() {
        return egg_id;
    }

    public void setEgg_id(int egg_id) {
        this.egg_id = egg_id;
    }

    public boolean isCan_open() {
        return can_open;
    }

    public void setCan_open(boolean can_open) {
        this.can_open = can_open;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.egg_id);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true, so a stored 1 restores can_open=true.
        dest.writeByte(can_open ? (byte) 1 : (byte) 0);
    }

    public DualEggModel() {
    }

    protected DualEggModel(Parcel in) {
        // egg_id is read first because writeToParcel writes the int before the byte.
        this.egg_id = in.readInt();
        this.can_open = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DualEggModel> CREATOR = new Parcelable.Creator<DualEggModel>() {
        @Override
        public DualEggModel createFromParcel(Parcel source) {
            return new DualEggModel(source);
        }

        @Override
        public DualEggModel[] newArray(int size) {
            return new DualEggModel[size];
        }
    };
}
