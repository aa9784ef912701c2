/*
 * Holds one red-bag record: store and device strings, a numeric id, status and times, and x and y
 * coordinates stored as text. All fields are public and set directly; getX and getY turn the
 * coordinate text into numbers. writeToParcel sends 29 values starting with amount, and the Parcel
 * constructor reads them back in the same order; arIntegratorId is not among them.
 * ARSeekMonstersDataModel rebuilds lists of these through CREATOR.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ARSMRedBag implements Parcelable{
    public String amount;
    public String storeId;
    public String configPwd;
    public String sn;
    public long id;
    public String txPower;
    public String uuid;
    public String uniqId;
    public String blueName;
    public String minor;
    public String mac;
    public String major;
    public String providerFlag;
    public String areaId;
    public String storeNo;
    public int status;
    public int updateTime;
    public long createTime;
    public String storeName;
    public String pos;
    public String broadInterval;
    public String deviceId;
    public String broadRate;
    public String sckey;
    public String plazaId;
    public String batchNo;
    public String x;
    public String y;
    public String merchant_id;

    /**
     * Starts at 1 in every new object; it is not written to the parcel, so a copy rebuilt from one
     * holds 1 whatever the sender held.
     */
    public int arIntegratorId = 1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.storeId);
        dest.writeString(this.configPwd);
        dest.writeString(this.sn);
        dest.writeLong(this.id);
        dest.writeString(this.txPower);
        dest.writeString(this.uuid);
        dest.writeString(this.uniqId);
        dest.writeString(this.blueName);
        dest.writeString(this.minor);
        dest.writeString(this.mac);
        dest.writeString(this.major);
        dest.writeString(this.providerFlag);
        dest.writeString(this.areaId);
        dest.writeString(this.storeNo);
        // status and updateTime go as ints and createTime as a long; the constructor must use
        // readInt, readInt and readLong at the same point.
        dest.writeInt(this.status);
        dest.writeInt(this.updateTime);
        dest.writeLong(this.createTime);
        dest.writeString(this.storeName);
        dest.writeString(this.pos);
        dest.writeString(this.broadInterval);
        dest.writeString(this.deviceId);
        dest.writeString(this.broadRate);
        dest.writeString(this.sckey);
        dest.writeString(this.plazaId);
        dest.writeString(this.batchNo);
        dest.writeString(this.x);
        dest.writeString(this.y);
        dest.writeString(this.merchant_id);
    }

    public ARSMRedBag() {
    }

    /**
     * Mirrors writeToParcel value for value. amount comes first here, while ARSeekMonsters starts
     * with storeId, so the two parcel layouts do not match each other.
     */
    protected ARSMRedBag(Parcel in) {
        this.amount = in.readString();
        this.storeId = in.readString();
        this.configPwd = in.readString();
        this.sn = in.readString();
        this.id = in.readLong();
        this.txPower = in.readString();
        this.uuid = in.readString();
        this.uniqId = in.readString();
        this.blueName = in.readString();
        this.minor = in.readString();
        this.mac = in.readString();
        this.major = in.readString();
        this.providerFlag = in.readString();
        this.areaId = in.readString();
        this.storeNo = in.readString();
        this.status = in.readInt();
        this.updateTime = in.readInt();
        this.createTime = in.readLong();
        this.storeName = in.readString();
        this.pos = in.readString();
        this.broadInterval = in.readString();
        this.deviceId = in.readString();
        this.broadRate = in.readString();
        this.sckey = in.readString();
        this.plazaId = in.readString();
        this.batchNo = in.readString();
        this.x = in.readString();
        this.y = in.readString();
        this.merchant_id = in.readString();
    }

    /**
     * ARSeekMonstersDataModel passes this to createTypedArrayList to read the red_bags list.
     */
    public static final Parcelable.Creator<ARSMRedBag> CREATOR = new Parcelable.Creator<ARSMRedBag>() {
        @Override
        public ARSMRedBag createFromParcel(Parcel source) {
            return new ARSMRedBag(source);
        }

        @Override
        public ARSMRedBag[] newArray(int size) {
            return new ARSMRedBag[size];
        }
    };

    /**
     * Trims x first. Blank text gives 0; otherwise the trimmed text is parsed, so " 12.5 " yields
     * 12.5. Text that is not a number makes Double.valueOf throw NumberFormatException.
     */
    public double getX() {
        return TextUtils.isEmpty(x.trim()) ? 0 : Double.valueOf(x.trim());
    }

    /**
     * Applies the same rule as getX to y: "  " gives 0 and "3" gives 3.0.
     */
    public double getY() {
        return TextUtils.isEmpty(y.trim()) ? 0 : Double.valueOf(y.trim());
    }
}
