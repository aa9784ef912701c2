/*
 * Describes one plaza returned as a search facet: its name, id, address, region ids, contact data
 * and a set of feature flags. It is built from a name and an id and exposes only getters, so the
 * shown code assigns nothing else.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class AppSearchPlazasModel implements BaseModel, Serializable {

    /**
     * Sets just the name and id; address, region ids and all support flags stay at their defaults
     * (null or 0) for objects created this way.
     */
    public AppSearchPlazasModel(String plazaName, long plazaId) {
        this.plazaName = plazaName;
        this.plazaId = plazaId;
    }
    
    public String getAddress() {
        return address;
    }
    
    public long getCityId() {
        return cityId;
    }
    
    public long getCountyId() {
        return countyId;
    }
    
    public String getCountyName() {
        return countyName;
    }
    
    public int getIsValid() {
        return isValid;
    }

    public long getPlazaId() {
        return plazaId;
    }

    public String getPlazaInitials() {
        return plazaInitials;
    }
    
    public String getPlazaName() {
        return plazaName;
    }

    public String getPlazaPinyin() {
        return plazaPinyin;
    }

    public String getPlazaStatus() {
        return plazaStatus;
    }

    public long getProvincedId() {
        return provincedId;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Support flags are plain ints, not booleans, and the code gives no meaning to particular
     * values, so callers must read them the same way the data source writes them.
     */
    public int getSupportAr() {
        return supportAr;
    }

    public int getSupportBeacon() {
        return supportBeacon;
    }

    public int getSupportCinema() {
        return supportCinema;
    }

    public int getSupportFindCar() {
        return supportFindCar;
    }

    public int getSupportWifi() {
        return supportWifi;
    }

    public String getZipCode() {
        return zipCode;
    }

    private String address;
    private long cityId;
    private long countyId;
    private String countyName;
    private int isValid;
    private String plazaInitials;
    private String plazaName;
    private String plazaPinyin;
    private String plazaStatus;
    private long plazaId;
    private long provincedId;
    private String servicePhone;
    private String shortName;
    private int supportAr;
    private int supportBeacon;
    private int supportCinema;
    private int supportFindCar;
    private int supportWifi;
    private String zipCode;
}
