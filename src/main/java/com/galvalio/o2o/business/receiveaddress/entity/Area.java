/*
 * Holds one district-level region as its own type, with a constructor that builds it from any
 * Region.
 */
package com.galvalio.o2o.business.receiveaddress.entity;

import java.io.Serializable;

/**
 * 代表中国一个区
 */
public final class Area extends Region implements Serializable{
    
    public Area() {
        
    }
    
    /**
     * Copies id, initials, parent id, region name, type, short name and spell from the given
     * region; a null region throws on the first getter.
     */
    public Area(Region region) {
        this.setId(region.getId());
        this.setInitials(region.getInitials());
        this.setParentId(region.getParentId());
        this.setRegionName(region.getRegionName());
        this.setRegionType(region.getRegionType());
        this.setShortName(region.getShortName());
        this.setSpell(region.getSpell());
    }
    
}
