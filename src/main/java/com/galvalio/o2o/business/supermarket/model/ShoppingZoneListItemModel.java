/*
 * Describes one shopping zone entry (location, coordinates, picture and support flags) and orders
 * entries by a numeric distance, so a list can be sorted nearest first. The text distance and the
 * double mActualDistance are separate fields. Sorting reads only mActualDistance, which must be
 * filled through setActualDistance before sorting. Support flags are ints, and isBeaconSupport
 * turns supportBeacon into a boolean.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ShoppingZoneListItemModel implements BaseModel, Serializable, Comparable {
	private int id;
	private String name;
	private String address;
	/**
	 * Coordinates are kept as strings, so any distance computation needs them parsed first.
	 */
	private String poiLong;
	private String poiLat;
    private int plazaType;
    /**
     * plazaId, supportBeacon and beaconDeployer have getters but no setters in this class.
     */
    private String plazaId;
    private String pic;
    private int supportWifi;
    private int supportFindCar;
    private int supportBeacon;
    private int beaconDeployer;
    
    private int supportSmartQueue;
    
    private String type;
    /**
     * distance is a display string, and compareTo never consults it.
     */
    private String distance;
    /**
     * mActualDistance stays 0.0 when never set, so unset entries sort as if they were nearest.
     */
    private double mActualDistance;
    
    public void setId(int id) {
        this.id = id;
    }
	public int getId() {
        return id;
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
    public String getPlazaId() {
        return plazaId;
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
    public void setActualDistance(double mActualDistance) {
        this.mActualDistance = mActualDistance;
    }
    public int getSupportBeacon() {
        return supportBeacon;
    }
    
    
    public int getBeaconDeployer() {
        return beaconDeployer;
    }
    /**
     * Only the values 1 and 2 count as beacon support; 0 and any other value give false.
     */
    public boolean isBeaconSupport(){
        return supportBeacon == 1 || supportBeacon == 2;
    }
    @Override
    public int compareTo(Object another) {
        if(another != null && another instanceof ShoppingZoneListItemModel){
            ShoppingZoneListItemModel nearbyPoiModel = (ShoppingZoneListItemModel) another;
            if(getActualDistance() > nearbyPoiModel.getActualDistance()){
                return 1;
            }else if(getActualDistance() < nearbyPoiModel.getActualDistance()){
                return -1;
            }
            return 0;
        }
        // null or a different type sorts after this item
        return 1;
    }
}
