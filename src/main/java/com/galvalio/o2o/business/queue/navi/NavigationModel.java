/*
 * Serializable value object for the navigation screen, holding every parameter as a string. The
 * class declares getters only.
 */
package com.galvalio.o2o.business.queue.navi;

import java.io.Serializable;

/**
 * 转向屏需要的一些参数
 *   1.storeId
 *   2.plazaId,buildingId
 *   3.floor
 *   4.storeName
 *   5.locationX和locationY
 */
public class NavigationModel implements Serializable {
    /**
     * The coordinates are strings too, so callers must parse locationX and locationY before doing
     * any arithmetic with them.
     */
    private String storeId,plazaId,buildingId,floor,storeName,locationX,locationY;

    public String getStoreId() {
        return storeId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloor() {
        return floor;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getLocationX() {
        return locationX;
    }

    public String getLocationY() {
        return locationY;
    }
}
