package com.galvalio.o2o.business.receiveaddress.entity;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One region of the server's region list: a province (regionType 1), a city (2) or an area (3).
 * The list comes flattened; parentId names the region one level up.
 */
public class Region implements BaseModel, Serializable {

    private String id;
    private String initials;
    private String parentId;
    private String regionName;
    private int regionType;
    private String shortName;
    private String spell;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getRegionType() {
        return regionType;
    }

    public void setRegionType(int regionType) {
        this.regionType = regionType;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }
}
