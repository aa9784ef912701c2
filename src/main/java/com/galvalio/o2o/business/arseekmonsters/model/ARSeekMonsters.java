/*
 * Holds one seek-monsters beacon record as public fields: identifiers, radio settings, store and
 * area data, status and times, a super egg flag, and x and y coordinates kept as text. Fields are
 * set directly; getX and getY turn the coordinate text into doubles. writeToParcel and the Parcel
 * constructor move 29 values in the same order, starting with storeId and ending with
 * is_super_egg; arIntegratorId is not among them. ARSeekMonstersDataModel rebuilds lists of these
 * through CREATOR.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 
 * AR treasure beacon model
 * 
 * 
 */
public class ARSeekMonsters implements Parcelable {

    /**
     * Starts at 1 and is not part of the parcel, so a copy rebuilt from one holds 1 again.
     */
    public int arIntegratorId = 1;
    // beacon id
    public long id;
    // broadcast rate
    public String broadRate;
    // transmit power
    public String txPower;
    // broadcast interval
    public String broadInterval;
    // config password
    public String configPwd;
    public String sckey;
    // merchant id
    public String merchant_id;
    // batch number
    public String batchNo;
    // device id
    public String deviceId;
    // UUID
    public String uuid;
    // mac
    public String mac;
    // major
    public String major;
    // minor
    public String minor;
    // unique identifier
    public String uniqId;
    // plaza id
    public String plazaId;
    // provider Flag
    public String providerFlag;
    // device sn code
    public String sn;
    // blue tooth name
    public String blueName;
    // status
    public int status;
    // update time
    public int updateTime;
    // create time
    public long createTime;
    // store id
    public String storeId;
    // store name
    public String storeName;
    // area id
    public String areaId;
    // store code
    public String storeNo;
    // position
    public String pos;

    /** whether this beacon is a super egg */
    public boolean is_super_egg;
    /**
     * Coordinates arrive as text and are parsed on demand by getX and getY.
     */
    public String x;
    public String y;

    /**
     * Trims x first. Blank text yields 0; otherwise the trimmed text is parsed, so " 8.25 " gives
     * 8.25. Non-numeric text makes Double.valueOf throw NumberFormatException.
     */
    public double getX() {
	return TextUtils.isEmpty(x.trim()) ? 0 : Double.valueOf(x.trim());
    }

    /**
     * Applies the same rule as getX to y: "" gives 0 and "40" gives 40.0.
     */
    public double getY() {
	return TextUtils.isEmpty(y.trim()) ? 0 : Double.valueOf(y.trim());
    }
    
    private double processPos(int i) {
        return Double.valueOf(pos.split(",")[i]);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // storeId leads here, while ARSMRedBag starts with amount; the constructor below reads in
        // this exact order.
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
        // status and updateTime go as ints and createTime as a long; the reader must match with
        // readInt, readInt and readLong.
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
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.is_super_egg ? (byte) 1 : (byte) 0);
    }

    public ARSeekMonsters() {
    }

    /**
     * Reads the 29 values in writeToParcel's order. A field added on one side must go in at the
     * same position on the other, or every later value shifts.
     */
    protected ARSeekMonsters(Parcel in) {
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
        this.is_super_egg = in.readByte() != 0;
    }

    /**
     * ARSeekMonstersDataModel passes this to createTypedArrayList to read its beacons list.
     */
    public static final Parcelable.Creator<ARSeekMonsters> CREATOR = new Creator<ARSeekMonsters>() {

        @Override
        public ARSeekMonsters[] newArray(int size) {
            return new ARSeekMonsters[size];
        }

        @Override
        public ARSeekMonsters createFromParcel(Parcel p) {
            return new ARSeekMonsters(p);
        }
    };

}
