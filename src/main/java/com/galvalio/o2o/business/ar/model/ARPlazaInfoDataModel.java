/*
 * Serializable holder of plaza information: plaza ids and names in both plain and poi forms,
 * longitude and latitude, north angle, x and y coordinates, floor, and an AC MAC with its name.
 * Every field is a String with a matching setter and getter, and no value is parsed or checked
 * here.
 */
package com.galvalio.o2o.business.ar.model;

import java.io.Serializable;

/**
 * Get plaza information request return Model
 */
public class ARPlazaInfoDataModel implements Serializable {

    /**
     * poiPlazaId and plazaId, and likewise poiPlazaName and plazaName, are separate fields and are
     * never copied into each other.
     */
    private String poiPlazaId;
    private String poiPlazaName;
    private String plazaId;
    private String plazaName;

    /** 经度 */
    private String poiLong;
    /** 纬度 */
    private String poiLat;
    /** 正北角度 */
    private String poiAngleNorth;
    /** x坐标 */
    private String poiXCoord;
    /** y坐标 */
    private String poiYCoord;

    /** 楼层 */
    private String poiFloor;
    /** AC MAC */
    private String poiAcMac;
    /** AC Name */
    private String poiAcMacName;
    /**
     * Stored and returned as given; nothing in this class reads it.
     */
    private String poiPlazaSerious;

    public void setPoiPlazaId(String poiPlazaId) {
        this.poiPlazaId = poiPlazaId;
    }

    public String getPoiPlazaId() {
        return poiPlazaId;
    }

    public void setPoiPlazaName(String poiPlazaName) {
        this.poiPlazaName = poiPlazaName;
    }

    public String getPoiPlazaName() {
        return poiPlazaName;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public void setPlazaName(String plazaName) {
        this.plazaName = plazaName;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public void setPoiLong(String poiLong) {
        this.poiLong = poiLong;
    }

    public String getPoiLong() {
        return poiLong;
    }

    public void setPoiLat(String poiLat) {
        this.poiLat = poiLat;
    }

    public String getPoiLat() {
        return poiLat;
    }

    /**
     * The angle is kept as text, so an unparsable value only shows up where it is read.
     */
    public void setPoiAngleNorth(String poiAngleNorth) {
        this.poiAngleNorth = poiAngleNorth;
    }

    public String getPoiAngleNorth() {
        return poiAngleNorth;
    }

    public void setPoiXCoord(String poiXCoord) {
        this.poiXCoord = poiXCoord;
    }

    public String getPoiXCoord() {
        return poiXCoord;
    }

    public void setPoiYCoord(String poiYCoord) {
        this.poiYCoord = poiYCoord;
    }

    public String getPoiYCoord() {
        return poiYCoord;
    }

    /**
     * The floor is text here, not a number.
     */
    public void setPoiFloor(String poiFloor) {
        this.poiFloor = poiFloor;
    }

    public String getPoiFloor() {
        return poiFloor;
    }

    /**
     * Kept alongside poiAcMacName, which holds its name.
     */
    public void setPoiAcMac(String poiAcMac) {
        this.poiAcMac = poiAcMac;
    }

    public String getPoiAcMac() {
        return poiAcMac;
    }

    public void setPoiAcMacName(String poiAcMacName) {
        this.poiAcMacName = poiAcMacName;
    }

    public String getPoiAcMacName() {
        return poiAcMacName;
    }

    public void setPoiPlazaSerious(String poiPlazaSerious) {
        this.poiPlazaSerious = poiPlazaSerious;
    }

    public String getPoiPlazaSerious() {
        return poiPlazaSerious;
    }

}
