/*
 * Holds the distance and display settings for one egg play mode, all as raw strings that nothing
 * here parses. writeToParcel writes the base fields and then the five strings, and the Parcel
 * constructor reads them back in that order. Getters and setters expose each field under a
 * camel-case name.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;

/**
 * 怪物蛋球数据model
 */
public class ARSMPetEggConfigItemModel extends ARSMBaseModel {
    private String get_distance;// ": "16x",//获取到对象的距离
    private String capture_distance;// ":" 1x",//捕捉到对象的距离
    private String show_distance;// ": "10x",//显示到界面的距离
    private String show_name;// ": "补给包,英雄碎片",//当 not_sold_out：1，annex_taxis：0时的show名称
    private String radar_distance;//雷达显示的范围，6-10米范围展现怪物蛋球，10-20米范围内展现怪物蛋球，大于20米则不展现
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // All five are strings, so reordering them here without matching the constructor would not
        // throw. Each value would instead land in another field, for example show_distance being
        // read as capture_distance.
        dest.writeString(this.get_distance);
        dest.writeString(this.capture_distance);
        dest.writeString(this.show_distance);
        dest.writeString(this.show_name);
        dest.writeString(this.radar_distance);
    }

    public ARSMPetEggConfigItemModel() {
        super();
    }

    /**
     * super(in) has to run first to consume the base fields before these five reads.
     */
    protected ARSMPetEggConfigItemModel(Parcel in) {
        super(in);
        this.get_distance = in.readString();
        this.capture_distance = in.readString();
        this.show_distance = in.readString();
        this.show_name = in.readString();
        this.radar_distance = in.readString();
    }

    /**
     * Static CREATOR that readParcelable uses when this item is nested in ARSMPetEggConfigModel.
     */
    public static final Creator<ARSMPetEggConfigItemModel> CREATOR = new Creator<ARSMPetEggConfigItemModel>() {
        @Override
        public ARSMPetEggConfigItemModel createFromParcel(Parcel source) {
            return new ARSMPetEggConfigItemModel(source);
        }

        @Override
        public ARSMPetEggConfigItemModel[] newArray(int size) {
            return new ARSMPetEggConfigItemModel[size];
        }
    };

    /**
     * The accessors pass values through untouched, so a null that came from a parcel stays null.
     */
    public String getCaptureDistance() {
        return capture_distance;
    }

    public void setCaptureDistance(String capture_distance) {
        this.capture_distance = capture_distance;
    }

    public String getGetDistance() {
        return get_distance;
    }

    public void setGetDistance(String get_distance) {
        this.get_distance = get_distance;
    }

    public String getShowDistance() {
        return show_distance;
    }

    public void setShowDistance(String show_distance) {
        this.show_distance = show_distance;
    }

    public String getShowName() {
        return show_name;
    }

    public void setShowName(String show_name) {
        this.show_name = show_name;
    }

    public String getRadarDistance() {
        return radar_distance;
    }

    public void setRadarDistance(String radar_distance) {
        this.radar_distance = radar_distance;
    }
}
