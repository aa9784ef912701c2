package com.galvalio.o2o.business.receiveaddress.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 代表中国一个省, with the cities that belong to it
 */
public final class Province extends Region implements Serializable {

    private List<City> citys = new ArrayList<City>();

    public Province() {

    }

    /**
     * Builds a Province from a plain Region by copying its fields; the city list starts empty.
     */
    public Province(Region region) {
        this.setId(region.getId());
        this.setInitials(region.getInitials());
        this.setParentId(region.getParentId());
        this.setRegionName(region.getRegionName());
        this.setRegionType(region.getRegionType());
        this.setShortName(region.getShortName());
        this.setSpell(region.getSpell());
    }

    public List<City> getCitys() {
        return citys;
    }

    public void setCitys(List<City> citys) {
        this.citys = citys;
    }

    public void addCity(City city) {
        if (citys == null) {
            citys = new ArrayList<City>();
        }
        citys.add(city);
    }
}
