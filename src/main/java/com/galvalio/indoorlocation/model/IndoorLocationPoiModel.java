/*
 * POI record whose distance to a pivot point is computed by updatePivot and then used by
 * compareTo, so a natural-order sort puts the nearest POIs first.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

import java.io.Serializable;

/**
 * 封装定位SDK返回的POI信息
 */
@KeepFields
public class IndoorLocationPoiModel implements Serializable,Comparable<IndoorLocationPoiModel>{

    /**
     * POI ID
     */
    public String poiId ;

    /**
     * 商户名
     */
    public String name ;

    /**
     * 商户中心x坐标
     */
    public double x ;

    /**
     * 商户中心y坐标
     */
    public double y ;

    public String boStoreId ;

    /**
     * 商户id
     */
    public String merchantId ;

    /**
     * 店铺id
     */
    public String ffStoreId ;

    /**
     * POI类型
     */
    public String poiType ;

    /**
     * 区域类型
     */
    public String regionType ;

    /**
     * POI所在楼层
     */
    public String floor ;

    /**
     * 商户中心到Pivot点的距离
     */
    private double distance;

    /**
     * Compares the stored distances only, which stay 0 until updatePivot runs, so call it on every
     * POI with the same pivot before sorting.
     */
    @Override
    public int compareTo(IndoorLocationPoiModel another) {
        if (this.distance < another.distance) {
            return -1;
        } else if (this.distance > another.distance) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Straight-line distance in the x/y plane; a POI at (3, 4) with pivot (0, 0) gets 5.
     */
    public void updatePivot(double pivotX, double pivotY) {
        double dx = this.x - pivotX;
        double dy = this.y - pivotY;
        this.distance = Math.sqrt(dx * dx + dy * dy);
    }
}
