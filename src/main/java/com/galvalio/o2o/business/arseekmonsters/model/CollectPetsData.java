/*
 * Parcelable payload of the collect-pets response: a status, a task_id, an array of MonsterModel,
 * a CollectPetsRankInfo, and three strings (dateString, rule, descString). writeToParcel and the
 * protected Parcel constructor handle the same seven values in the same order. CREATOR is what the
 * platform, and readParcelable in CollectPetsModel, use to rebuild it.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

/**
 * 集宠主接口 data内容实体类
 */
public class CollectPetsData implements Parcelable,BaseModel {

    private int status;
    private MonsterModel[] monsterInfo;
    private CollectPetsRankInfo rankInfo;
    private String dateString;
    private int task_id;
    private String rule;
    private String descString;

    public String getDateString() {
        return dateString;
    }

    public MonsterModel[] getMonsterInfo() {
        return monsterInfo;
    }

    public CollectPetsRankInfo getRankInfo() {
        return rankInfo;
    }

    public int getStatus() {
        return status;
    }
    
    public int getTask_id() {
        return task_id;
    }

    public String getDescString() {
        return descString;
    }

    public String getRule() {
        return rule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is monsterInfo, rankInfo, status, task_id, dateString, rule, descString,
        // which is not the field declaration order. The constructor must read in exactly this
        // order, since a Parcel carries no field names.
        dest.writeTypedArray(this.monsterInfo, flags);
        dest.writeParcelable(this.rankInfo, flags);
        dest.writeInt(this.status);
        dest.writeInt(this.task_id);
        dest.writeString(this.dateString);
        dest.writeString(this.rule);
        dest.writeString(this.descString);
    }

    public CollectPetsData() {
    }

    protected CollectPetsData(Parcel in) {
        // createTypedArray reads the length written by writeTypedArray and calls
        // MonsterModel.CREATOR for each element; a null array, written as length -1, comes back as
        // null.
        this.monsterInfo = in.createTypedArray(MonsterModel.CREATOR);
        this.rankInfo = in.readParcelable(CollectPetsRankInfo.class.getClassLoader());
        this.status = in.readInt();
        this.task_id = in.readInt();
        this.dateString = in.readString();
        this.rule = in.readString();
        this.descString = in.readString();
    }

    public static final Parcelable.Creator<CollectPetsData> CREATOR = new Parcelable.Creator<CollectPetsData>() {
        @Override
        public CollectPetsData[] newArray(int size) {
            return new CollectPetsData[size];
        }

        @Override
        public CollectPetsData createFromParcel(Parcel source) {
            return new CollectPetsData(source);
        }
    };
}
