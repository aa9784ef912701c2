/*
 * Parcelable description of one monster: monster_id, name, sub_name, type, content, rate,
 * capture_count and four picture strings, plus monster_type_id and two flags, mShowImgShare and
 * isShow. Those last three are the only values with setters. writeToParcel and the protected
 * Parcel constructor handle all fourteen fields in one fixed sequence, and CREATOR is used
 * directly as well as by createTypedArray in CollectPetsData.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

/**
 * A接口中的data list列表中的每一个item
 * 
 */
public class MonsterModel implements Parcelable, BaseModel {
    
    private int monster_id;
    private String monster_name;
    private String picture;
    private String picture_gray;
    private String picture_collection;
    private String picture_silhouette;
    private int rate;
    private int capture_count;
    private String content;
    private String monster_type;
    private String sub_name;

    /**
     * mShowImgShare and isShow have setters and are parceled, so a value set by a caller survives
     * passing the object through a Parcel.
     */
    private boolean mShowImgShare;
    private int monster_type_id;
    
    private boolean isShow;

    public int getMonsterTypeid() {
        return monster_type_id;
    }

    public void setMonsterTypeId(int monster_type_id) {
        this.monster_type_id = monster_type_id;
    }

    public int getMonsterId() {
        return monster_id;
    }

    public String getMonsterName() {
        return monster_name;
    }

    public String getPicture() {
        return picture;
    }

    public String getPictureGray() {
        return picture_gray;
    }

    public String getPictureCollection() {
        return picture_collection;
    }

    public String getPictureSilhouette() {
        return picture_silhouette;
    }

    public int getRate() {
        return rate;
    }

    public int getCaptureCount() {
        return capture_count;
    }

    public String getContent() {
        return content;
    }
    
    public String getMonsterType() {
        return monster_type;
    }
    
    public String getSubName() {
        return sub_name;
    }

    public boolean isShowImgShare() {
        return mShowImgShare;
    }

    public void setShowImgShare(boolean showImgShare) {
        this.mShowImgShare = showImgShare;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }

    public MonsterModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout is four ints (monster_id, rate, capture_count, monster_type_id), eight strings
        // and two bytes, in exactly this sequence. monster_type_id is written right after
        // sub_name, not in declaration order, and the constructor follows the same sequence.
        dest.writeInt(this.monster_id);
        dest.writeString(this.monster_name);
        dest.writeString(this.picture);
        dest.writeString(this.picture_gray);
        dest.writeString(this.picture_collection);
        dest.writeString(this.picture_silhouette);
        dest.writeInt(this.rate);
        dest.writeInt(this.capture_count);
        dest.writeString(this.content);
        dest.writeString(this.monster_type);
        dest.writeString(this.sub_name);
        dest.writeInt(this.monster_type_id);
        // Each flag takes one byte, 1 or 0, and the constructor maps any nonzero byte to true.
        dest.writeByte(mShowImgShare ? (byte) 1 : (byte) 0);
        dest.writeByte(isShow ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must follow the write order exactly, because one extra or missing read shifts every
     * later value; for example, skipping the monster_name read would put the name into picture and
     * leave every later string one field off.
     */
    protected MonsterModel(Parcel in) {
        this.monster_id = in.readInt();
        this.monster_name = in.readString();
        this.picture = in.readString();
        this.picture_gray = in.readString();
        this.picture_collection = in.readString();
        this.picture_silhouette = in.readString();
        this.rate = in.readInt();
        this.capture_count = in.readInt();
        this.content = in.readString();
        this.monster_type = in.readString();
        this.sub_name = in.readString();
        this.monster_type_id = in.readInt();
        this.mShowImgShare = in.readByte() != 0;
        this.isShow = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MonsterModel> CREATOR = new Parcelable.Creator<MonsterModel>() {
        @Override
        public MonsterModel[] newArray(int size) {
            return new MonsterModel[size];
        }

        @Override
        public MonsterModel createFromParcel(Parcel source) {
            return new MonsterModel(source);
        }
    };
}
