package com.galvalio.o2o.business.receiveaddress.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 代表中国一个市, with the areas that belong to it
 */
public final class City extends Region implements Serializable {

    private List<Area> areas = new ArrayList<Area>();

    public City() {

    }

    /**
     * Builds a City from a plain Region by copying its fields; the area list starts empty.
     */
    public City(Region region) {
        this.setId(region.getId());
        this.setInitials(region.getInitials());
        this.setParentId(region.getParentId());
        this.setRegionName(region.getRegionName());
        this.setRegionType(region.getRegionType());
        this.setShortName(region.getShortName());
        this.setSpell(region.getSpell());
    }

    public List<Area> getAreas() {
        return areas;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    public void addArea(Area area) {
        if (areas == null) {
            areas = new ArrayList<Area>();
        }
        areas.add(area);
    }
}
