package com.galvalio.location.indoormap.model;

import java.io.Serializable;

/**
 * A POI of the plaza map returned by the POI search.
 */
public class PoiItemModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int poiId;
    private String poiName;
    private int poiType;
    private int floor;
    private float x;
    private float y;

    public int getPoiId() {
        return poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public int getPoiType() {
        return poiType;
    }

    public int getFloor() {
        return floor;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
