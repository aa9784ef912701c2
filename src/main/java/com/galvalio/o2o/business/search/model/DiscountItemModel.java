/*
 * Read-only model of one discount entry in a found list, with coupon ids, a data type, a picture,
 * a time range, titles and location data, mostly kept as strings.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class DiscountItemModel implements BaseModel, Serializable {
    public String getId() { return id; }
    public String getCouponBusinessId() { return couponBusinessId; }
    public String getCouponTypeId() { return couponTypeId; }
    public String getDataType() { return dataType; }
    public String getPic() { return pic; }//图片
    /**
     * startTime and endTime are longs whose unit the code does not fix, so compare them only with
     * values from the same source.
     */
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    /**
     * Returns poiLong, and getLatitude returns poiLat. Coordinates and distance are Strings, so
     * callers must parse them before any arithmetic.
     */
    public String getLongtitude() { return poiLong; }
    public String getLatitude() { return poiLat; }
    public String getDistance() { return distance; }
    public String getLocation() { return location; }

    private String id;
    private String couponBusinessId;
    private String couponTypeId;
    private String dataType;
    private String pic;
    private long startTime;
    private long endTime;
    private String title;
    private String subtitle;
    private String poiLong;
    private String poiLat;
    private String distance;
    private String location;
    private String dataTypeScore;
}
