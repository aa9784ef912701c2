/*
 * Carries the global activity settings: six scalar settings held as raw strings and three nested
 * settings models. Nothing here parses the strings, so callers convert flags or counts themselves.
 * writeToParcel writes the base fields, then the six strings, then the three nested models, and
 * the Parcel constructor reads them in the same order. Setters let any part of the tree be
 * replaced on its own.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;

/**
 * AR活动全局配置model
 */
public class ARSMGlobalConfigModel extends ARSMBaseModel {
    private String max_beacon_per_floor; // ": "200",//楼层最多可摊派球的数量
    private String plaza_floor_max_bags; // ": "20",//楼层背包不能超过多少个球球
    private String capture_expire_duration; // ": "30",//捕获的时效
    private String risk_control; // ": "TRUE",//风控是否开启
    private String give_whale_coin; // ": "TRUE",//红包掉落是否开启
    private String picture; // ": "",// 公告页面接口
    private ARSMPetEggConfigModel page_show_setting;// 怪兽蛋球配置（展现距离，捕获距离等）

    private ARSMSuperEggShareConfigModel egg_share_setting;
    private ARSMPetShareConfigModel monster_share_setting; // ": "",//贝比怪兽分享配置

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // All six are strings, so a swap in this order would not fail. Instead it would quietly
        // put each value into another field on the reading side.
        dest.writeString(this.max_beacon_per_floor);
        dest.writeString(this.plaza_floor_max_bags);
        dest.writeString(this.capture_expire_duration);
        dest.writeString(this.risk_control);
        dest.writeString(this.give_whale_coin);
        dest.writeString(this.picture);
        // A nested model may be null; writeParcelable then stores a null marker and the reader
        // yields null for that field.
        dest.writeParcelable(this.page_show_setting, flags);
        dest.writeParcelable(this.egg_share_setting, flags);
        dest.writeParcelable(this.monster_share_setting, flags);
    }

    public ARSMGlobalConfigModel() {
        super();
    }

    /**
     * Mirrors writeToParcel step for step. A field added to one method must be added to the other
     * at the same position.
     */
    protected ARSMGlobalConfigModel(Parcel in) {
        super(in);
        this.max_beacon_per_floor = in.readString();
        this.plaza_floor_max_bags = in.readString();
        this.capture_expire_duration = in.readString();
        this.risk_control = in.readString();
        this.give_whale_coin = in.readString();
        this.picture = in.readString();
        // The class loader of each nested model lets readParcelable turn the stored class name
        // into that model's CREATOR.
        this.page_show_setting = in.readParcelable(ARSMPetEggConfigModel.class.getClassLoader());
        this.egg_share_setting = in.readParcelable(ARSMSuperEggShareConfigModel.class.getClassLoader());
        this.monster_share_setting = in.readParcelable(ARSMPetShareConfigModel.class.getClassLoader());
    }

    /**
     * Static CREATOR looked up by name. It rebuilds this model both at top level and when it is
     * nested inside ARSMGlobalConfigData.
     */
    public static final Creator<ARSMGlobalConfigModel> CREATOR = new Creator<ARSMGlobalConfigModel>() {
        @Override
        public ARSMGlobalConfigModel createFromParcel(Parcel source) {
            return new ARSMGlobalConfigModel(source);
        }

        @Override
        public ARSMGlobalConfigModel[] newArray(int size) {
            return new ARSMGlobalConfigModel[size];
        }
    };

    /**
     * The accessors below give camel-case names to the underscore fields and pass values through
     * unchanged, with no parsing or null checks.
     */
    public String getCaptureExpireDuration() {
        return capture_expire_duration;
    }

    public void setCaptureExpireDuration(String capture_expire_duration) {
        this.capture_expire_duration = capture_expire_duration;
    }

    public ARSMSuperEggShareConfigModel getEggShareSetting() {
        return egg_share_setting;
    }

    public void setEggShareSetting(ARSMSuperEggShareConfigModel egg_share_setting) {
        this.egg_share_setting = egg_share_setting;
    }

    public String getGiveWhaleCoin() {
        return give_whale_coin;
    }

    public void setGiveWhaleCoin(String give_whale_coin) {
        this.give_whale_coin = give_whale_coin;
    }

    public String getMaxBeaconPerFloor() {
        return max_beacon_per_floor;
    }

    public void setMaxBeaconPerFloor(String max_beacon_per_floor) {
        this.max_beacon_per_floor = max_beacon_per_floor;
    }

    public ARSMPetEggConfigModel getPageShowSetting() {
        return page_show_setting;
    }

    public void setPageShowSetting(ARSMPetEggConfigModel page_show_setting) {
        this.page_show_setting = page_show_setting;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPlazaFloorMaxBags() {
        return plaza_floor_max_bags;
    }

    public void setPlazaFloorMaxBags(String plaza_floor_max_bags) {
        this.plaza_floor_max_bags = plaza_floor_max_bags;
    }

    public String getRiskControl() {
        return risk_control;
    }

    public void setRiskControl(String risk_control) {
        this.risk_control = risk_control;
    }

    public ARSMPetShareConfigModel getMonsterShareSetting() {
        return monster_share_setting;
    }

    public void setMonsterShareSetting(ARSMPetShareConfigModel monster_share_setting) {
        this.monster_share_setting = monster_share_setting;
    }
}
