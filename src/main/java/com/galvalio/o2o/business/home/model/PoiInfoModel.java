/*
 * Carries a named place with an optional address and map coordinate; the three constructors fill
 * one, two or all three fields and leave the rest null.
 */
package com.galvalio.o2o.business.home.model;

import com.baidu.mapapi.model.LatLng;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class PoiInfoModel implements BaseModel, Serializable {


    public String name;

    public String address;

    public LatLng location;

    private String sLocation;

    public PoiInfoModel(String name) {
        this.name = name;
    }


    public PoiInfoModel(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public PoiInfoModel(String name, String address, LatLng location) {
        this.name = name;
        this.address = address;
        this.location = location;
    }

    /**
     * Rebuilds sLocation from location.toString() on every call while location is set; otherwise
     * it returns whatever sLocation last held, which is null if no earlier call saw a location.
     */
    public String getsLocation() {

        if (location != null) {
            sLocation = location.toString();
        }
        return sLocation;
    }
}
