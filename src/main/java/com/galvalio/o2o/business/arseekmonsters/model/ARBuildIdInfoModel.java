/*
 * Holds the plaza and point-of-interest details resolved for a build id, including plaza ids and
 * names, coordinates, north angle, floor and access-controller identifiers. Every value is a
 * string, so callers parse numbers such as coordinates themselves. It travels between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must list the same thirteen
 * fields in the same order, because a Parcel stores values by position, not by name.
 * ARBuildIdModel rebuilds its data field through CREATOR when it is unparcelled.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

/**
 * 获取buildid 数据
 */
public class ARBuildIdInfoModel implements Parcelable,BaseModel {
    // 当前解析到的POI的广场id
    private String poiPlazaId;

    // 当前解析到的POI的广场名称
    private String poiPlazaName;

    // 商圈id
    private String plazaId;

    // 商圈名称
    private String plazaName;

    //商圈经度
    private String poiLong;

    //商圈纬度
    private String poiLat;

    //正北方向角度
    private String poiAngleNorth;

    // POI的X坐标
    private String poiXCoord;

    // POI的Y坐标
    private String poiYCoord;

    // Poi所在楼层
    private String poiFloor;

    // 当前POI所连接的AC的mac地址
    private String poiAcMac;

    // 当前POI所连接的AC的名称
    private String poiAcMacName;

    // 当前广场的标识
    private String poiPlazaSerious;

    /**
     * Plain accessors with no checks; any value, null included, is stored and returned as given.
     */
    public String getPoiPlazaId() {
        return poiPlazaId;
    }

    public void setPoiPlazaId(String poiPlazaId) {
        this.poiPlazaId = poiPlazaId;
    }

    public String getPoiPlazaName() {
        return poiPlazaName;
    }

    public void setPoiPlazaName(String poiPlazaName) {
        this.poiPlazaName = poiPlazaName;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public void setPlazaName(String plazaName) {
        this.plazaName = plazaName;
    }

    public String getPoiLong() {
        return poiLong;
    }

    public void setPoiLong(String poiLong) {
        this.poiLong = poiLong;
    }

    public String getPoiLat() {
        return poiLat;
    }

    public void setPoiLat(String poiLat) {
        this.poiLat = poiLat;
    }

    public String getPoiAngleNorth() {
        return poiAngleNorth;
    }

    public void setPoiAngleNorth(String poiAngleNorth) {
        this.poiAngleNorth = poiAngleNorth;
    }

    public String getPoiXCoord() {
        return poiXCoord;
    }

    public void setPoiXCoord(String poiXCoord) {
        this.poiXCoord = poiXCoord;
    }

    public String getPoiYCoord() {
        return poiYCoord;
    }

    public void setPoiYCoord(String poiYCoord) {
        this.poiYCoord = poiYCoord;
    }

    public String getPoiFloor() {
        return poiFloor;
    }

    public void setPoiFloor(String poiFloor) {
        this.poiFloor = poiFloor;
    }

    public String getPoiAcMac() {
        return poiAcMac;
    }

    public void setPoiAcMac(String poiAcMac) {
        this.poiAcMac = poiAcMac;
    }

    public String getPoiAcMacName() {
        return poiAcMacName;
    }

    public void setPoiAcMacName(String poiAcMacName) {
        this.poiAcMacName = poiAcMacName;
    }

    public String getPoiPlazaSerious() {
        return poiPlazaSerious;
    }

    public void setPoiPlazaSerious(String poiPlazaSerious) {
        this.poiPlazaSerious = poiPlazaSerious;
    }


    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.poiPlazaId);
        dest.writeString(this.poiPlazaName);
        dest.writeString(this.plazaId);
        dest.writeString(this.plazaName);
        dest.writeString(this.poiLong);
        dest.writeString(this.poiLat);
        dest.writeString(this.poiAngleNorth);
        dest.writeString(this.poiXCoord);
        dest.writeString(this.poiYCoord);
        dest.writeString(this.poiFloor);
        dest.writeString(this.poiAcMac);
        dest.writeString(this.poiAcMacName);
        dest.writeString(this.poiPlazaSerious);
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public ARBuildIdInfoModel() {
    }

    /**
     * Reads in exactly the write order; swapping poiLong and poiLat here would turn a longitude of
     * "121.4" into the latitude.
     */
    protected ARBuildIdInfoModel(Parcel in) {
        this.poiPlazaId = in.readString();
        this.poiPlazaName = in.readString();
        this.plazaId = in.readString();
        this.plazaName = in.readString();
        this.poiLong=in.readString();
        this.poiLat=in.readString();
        this.poiAngleNorth=in.readString();
        this.poiXCoord = in.readString();
        this.poiYCoord = in.readString();
        this.poiFloor = in.readString();
        this.poiAcMac = in.readString();
        this.poiAcMacName = in.readString();
        this.poiPlazaSerious = in.readString();
    }

    /**
     * Android requires this public static final field named CREATOR to rebuild instances; newArray
     * returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<ARBuildIdInfoModel> CREATOR = new Parcelable.Creator<ARBuildIdInfoModel>() {
        @Override
        public ARBuildIdInfoModel createFromParcel(Parcel source) {
            return new ARBuildIdInfoModel(source);
        }

        @Override
        public ARBuildIdInfoModel[] newArray(int size) {
            return new ARBuildIdInfoModel[size];
        }
    };
}
