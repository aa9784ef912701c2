/*
 * Holds one activity's id, short and long message texts and a list of pay type strings, and can be
 * moved by Java serialization or as an Android Parcel. The Parcel constructor reads the four
 * fields in the same order that writeToParcel writes them, so a field added to one must be added
 * at the same position in the other.
 */
package com.dalvonor.kuaiqian.module.pay.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityInfo implements Parcelable, Serializable {
    private String activeId;
    private String shortMsg;
    private String message;
    private ArrayList<String> payType;

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public String getShortMsg() {
        return shortMsg;
    }

    public void setShortMsg(String shortMsg) {
        this.shortMsg = shortMsg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<String> getPayType() {
        return payType;
    }

    public void setPayType(ArrayList<String> payType) {
        this.payType = payType;
    }

    public ActivityInfo() {
    }

    public static final Parcelable.Creator<ActivityInfo> CREATOR = new Parcelable.Creator<ActivityInfo>() {
        public ActivityInfo createFromParcel(Parcel source) {
            return new ActivityInfo(source);
        }

        public ActivityInfo[] newArray(int size) {
            return new ActivityInfo[size];
        }
    };

    /**
     * Used by CREATOR to rebuild an instance; the read order must match writeToParcel exactly or
     * the fields come back shifted.
     */
    public ActivityInfo(Parcel source) {
        activeId = source.readString();
        shortMsg = source.readString();
        message = source.readString();
        // A list written as a null array reads back as null, so payType can be null after the
        // round trip.
        payType = source.readArrayList(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activeId);
        dest.writeString(shortMsg);
        dest.writeString(message);
        // The list goes out as an Object[] of its elements, the layout that readArrayList in the
        // Parcel constructor expects; a null list is written as a null array.
        dest.writeArray(payType == null ? null : payType.toArray());
    }
}
