/*
 * Read-only plaza record made of four string fields, each with a getter and none with a setter.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CardAppliedPlazaDataModel implements BaseModel, Serializable {

    private String plazaId;
    private String plazaName;
    private String cityName;
    private String address;

    public String getPlazaId() {
        return plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * The getter name differs from the field it reads, address; keep both in mind when renaming
     * either one.
     */
    public String getPlazaAddress() {
        return address;
    }
}
