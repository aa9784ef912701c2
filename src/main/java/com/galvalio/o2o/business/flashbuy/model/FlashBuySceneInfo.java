/*
 * Flash-sale scene with epoch-millisecond start, end and server times, URLs, an id, an alarm time
 * and text and sale states. setStatus() turns those times into a STATUS_* code. It measures "now"
 * on the server clock by applying a cached offset between local and server time. The offset is set
 * by setServerTime, or lazily on the first setStatus() when serverTime was filled another way,
 * such as by the Parcel constructor or direct field population. The object can be sent through a
 * Parcel or Java serialization, but the status and offset are not carried by a Parcel.
 */
package com.galvalio.o2o.business.flashbuy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/** 场次信息 */

public class FlashBuySceneInfo implements Parcelable, BaseModel, Serializable {
    /**
     * Values that setStatus() stores in mStatus; setStatus(int) may store anything.
     */
    public static final int STATUS_TO_START = 0;//未开始
    public static final int STATUS_TO_END = 1;//正在进行中
    public static final int STATUS_GAME_OVER = 2;//结束
    /**
     * Compared against values derived from System.currentTimeMillis, so all times here are epoch
     * milliseconds.
     */
    private long serverTime;
    private long startTime;
    private long endTime;
    private String listUrl;
    private String explainUrl;
    private String sceneId;
    private long alarmTime;
    private String mState;
    private int mStatus;
    private int saleStatus;
    /** 本地当前时间与serverTime的时间差 */
    private transient long mLocalAndServerInterval;
    /**
     * Marks mLocalAndServerInterval as valid; it is transient and not parceled, so copies start
     * unset and recompute the offset.
     */
    private transient boolean mIntervalSet;

    public long getServerTime() {
        return serverTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getListUrl() {
        return listUrl;
    }

    public String getSceneId() {
        return sceneId;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        // The offset is local minus server: local 1,000,500 against server 1,000,000 gives 500,
        // and later local readings minus 500 estimate server time.
        mLocalAndServerInterval = System.currentTimeMillis() - serverTime;
        mIntervalSet = true;
    }

    public String getExplainUrl() {
        return explainUrl;
    }

    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field;
        // mStatus and the offset are not written, so an unparceled copy reads status 0 until
        // setStatus() runs.
        dest.writeLong(this.serverTime);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.listUrl);
        dest.writeString(this.explainUrl);
        dest.writeString(this.sceneId);
        dest.writeLong(this.alarmTime);
        dest.writeString(this.mState);
        dest.writeInt(this.saleStatus);
    }

    protected FlashBuySceneInfo(Parcel in) {
        this.serverTime = in.readLong();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.listUrl = in.readString();
        this.explainUrl = in.readString();
        this.sceneId = in.readString();
        this.alarmTime = in.readLong();
        this.mState = in.readString();
        this.saleStatus = in.readInt();
    }

    public static final Parcelable.Creator<FlashBuySceneInfo> CREATOR = new Parcelable.Creator<FlashBuySceneInfo>() {
        @Override
        public FlashBuySceneInfo createFromParcel(Parcel source) {
            return new FlashBuySceneInfo(source);
        }

        @Override
        public FlashBuySceneInfo[] newArray(int size) {
            return new FlashBuySceneInfo[size];
        }
    };

    /**
     * Sets the code directly, with no time check.
     */
    public void setStatus(int status) {
        mStatus = status;
    }

    public void setStatus() {
        // The offset is computed only once; later calls reuse it, so a changed serverTime takes
        // effect only through setServerTime.
        if (!mIntervalSet) {
            mLocalAndServerInterval = System.currentTimeMillis() - serverTime;
            mIntervalSet = true;
        }
        long currentTime = System.currentTimeMillis() - mLocalAndServerInterval;
        // The start is inclusive and the end exclusive: with start 1000 and end 2000, a time of
        // 999 gives TO_START, 1500 gives TO_END and 2000 gives GAME_OVER.
        if (startTime > currentTime) {
            mStatus = STATUS_TO_START;
        } else if (startTime <= currentTime && currentTime < endTime) {
            mStatus = STATUS_TO_END;
        } else {
            mStatus = STATUS_GAME_OVER;
        }
    }
}
