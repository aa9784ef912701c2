package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Short plaza card: poster pictures, address with its coordinates, opening hours and phone.
 */
public class SimplePlazaInfoModel implements BaseModel, Serializable {

    private List<String> pics;
    private String plazaAddr;
    private double latitude;
    private double longitude;
    private String openTime;
    private String plazaPhone;

    public List<String> getPics() {
        return pics;
    }

    public String getPlazaAddr() {
        return plazaAddr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getPlazaPhone() {
        return plazaPhone;
    }
}
