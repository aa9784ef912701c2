/*
 * Describes one entry in the convenience store and market list: its id, name, address,
 * coordinates, picture, feature flags, type codes and distance. Items order themselves by
 * mActualDistance through compareTo, so sorting a list of them puts the nearest first. The
 * distance string is kept apart from that number and plays no part in the order.
 */
package com.galvalio.o2o.business.goodsupermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 便利超市、菜市场页面的列表项的信息model
 */
public class GoodsuperListItemModel implements BaseModel, Serializable, Comparable {

    private int id;
    private String name;
    private String address;
    /**
     * Longitude and latitude are both kept as strings, and nothing in this class parses them.
     */
    private String poiLong;
    private String poiLat;     // 经纬度
    private String pic;
    private int supportWifi;
    private int supportFindCar;
    private int supportSmartQueue;
    /**
     * Has a getter but no setter here, so this class never changes it after construction.
     */
    private boolean feifantong;
    private String merchantId;
    private String type;       // 商户类型
    private int plazaType;     // 场所类型
    /**
     * Setting this string does not touch mActualDistance, and setting that number does not touch
     * this string; callers must keep the two in step themselves.
     */
    private String distance;   // 距离

    /**
     * The numeric distance that compareTo reads; it is 0.0 until setActualDistance is called.
     */
    private double mActualDistance; // 实际距离

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setPoiLong(String poiLong) {
        this.poiLong = poiLong;
    }

    public String getPoiLong() {
        return poiLong;
    }

    public void setPoiLat(String poiLat) {
        this.poiLat = poiLat;
    }

    public String getPoiLat() {
        return poiLat;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setSupportWifi(int supportWifi) {
        this.supportWifi = supportWifi;
    }

    public int getSupportWifi() {
        return supportWifi;
    }

    public void setSupportFindCar(int supportFindCar) {
        this.supportFindCar = supportFindCar;
    }

    public int getSupportFindCar() {
        return supportFindCar;
    }

    public int getSupportSmartQueue() {
        return supportSmartQueue;
    }

    public void setSupportSmartQueue(int supportSmartQueue) {
        this.supportSmartQueue = supportSmartQueue;
    }

    public void setPlazaType(int plazaType) {
        this.plazaType = plazaType;
    }

    public int getPlazaType() {
        return plazaType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public double getActualDistance() {
        return mActualDistance;
    }

    public void setActualDistance(double actualDistance) {
        mActualDistance = actualDistance;
    }

    public boolean isFeifantong() {
        return feifantong;
    }

    /**
     * Sorts in ascending order of actual distance. For example, an item at 0.8 compared with one
     * at 1.5 returns -1, so it sorts first. If either value is NaN, both comparisons are false and
     * the result is 0.
     */
    @Override
    public int compareTo(Object another) {
        int relustCode = 1;
        // A null argument or one of another type returns 1, which places this item after it.
        if (another == null || !(another instanceof GoodsuperListItemModel)) {
            return relustCode;
        }

        if (getActualDistance() > ((GoodsuperListItemModel) another).getActualDistance()) {
            relustCode = 1;
        } else if (getActualDistance() < ((GoodsuperListItemModel) another).getActualDistance()) {
            relustCode = -1;
        } else {
            relustCode = 0;
        }
        return relustCode;
    }

}
