/*
 * Describes one prize: a type string, a count, optional coupon and monster objects, a note, an
 * amount and an egg_id, each exposed through a getter. The Parcel constructor reads the seven
 * values in exactly the order writeToParcel writes them, so a change on one side needs the same
 * change on the other. ARSMPrizeDataModel uses getType to find the "dual_egg" entry.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

/**
 * AR prize model
 * 
 */
public class ARSMPrizeModel implements Parcelable, BaseModel {

    /** prize type */
    private String type;
    /** prize count */
    private int count;
    /** coupon info */
    private CouponModel info;
    /** notes */
    private String note;
    private double amount;
    private MonsterModel monster;
    private double egg_id;

    public ARSMPrizeModel() {
    }

    /**
     * Public, unlike the protected Parcel constructors of the sibling models; CREATOR calls it.
     */
    public ARSMPrizeModel(Parcel parcel) {
        type = parcel.readString();
        count = parcel.readInt();
        // writeParcelable stored the class name, so the CouponModel class loader is needed to find
        // it; an info written as null reads back as null.
        info = parcel.readParcelable(CouponModel.class.getClassLoader());
        note = parcel.readString();
        amount = parcel.readDouble();
        monster = parcel.readParcelable(MonsterModel.class.getClassLoader());
        egg_id = parcel.readDouble();
    }

    public static final Parcelable.Creator<ARSMPrizeModel> CREATOR = new Creator<ARSMPrizeModel>() {

        @Override
        public ARSMPrizeModel[] newArray(int size) {
            return new ARSMPrizeModel[size];
        }

        @Override
        public ARSMPrizeModel createFromParcel(Parcel in) {
            return new ARSMPrizeModel(in);
        }
    };

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public MonsterModel getMonster() {
        return monster;
    }

    public CouponModel getInfo() {
        return info;
    }

    public String getNote() {
        return note;
    }

    public double getAmount() {
        return amount;
    }

    public double getEgg_id() {
        return egg_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no base-class state, because this class implements Parcelable directly; the
     * constructor likewise reads none.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(count);
        dest.writeParcelable(info, flags);
        dest.writeString(note);
        dest.writeDouble(amount);
        dest.writeParcelable(monster, flags);
        dest.writeDouble(egg_id);
    }
}
