package com.galvalio.location.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One plaza of a city's plaza list. The distance to the user is filled in by PlazaManager.
 */
public class PlazaItemModel implements BaseModel, Serializable {

    private String plazaId;
    private String plazaName;
    private double plazaLatitude;
    private double plazaLongitude;
    private String poiAngleNorth;
    private boolean supportAr;
    private double distance;

    public String getPlazaId() {
        return plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public double getPlazaLatitude() {
        return plazaLatitude;
    }

    public double getPlazaLongitude() {
        return plazaLongitude;
    }

    public String getPoiAngleNorth() {
        return poiAngleNorth;
    }

    public boolean isSupportAr() {
        return supportAr;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
