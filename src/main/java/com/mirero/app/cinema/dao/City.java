/*
 * Holds one city's data: a Long id, a String city id, name and first letter, Float longitude and
 * latitude, a Boolean groupon flag and a Long creation time. Every field is a wrapper type or
 * String, so any of them can be null. There are three constructors: empty, id-only and full. The
 * getters and setters store and return values unchanged with no checks.
 */
package com.mirero.app.cinema.dao;

public class City {

    /**
     * id stays null until a constructor or setId gives it a value; nothing in this class generates
     * it.
     */
    private Long id;
    private String CityId;
    private String Name;
    private String FirstLetter;
    private Float Lon;
    private Float Lat;
    private Boolean HasGroupon;
    private Long CreateTime;

    public City() {
    }

    public City(Long id) {
        this.id = id;
    }

    /**
     * The parameters follow field order. Three consecutive String parameters mean that swapping,
     * for example, CityId and Name still compiles, so positional callers must keep this order
     * exactly.
     */
    public City(Long id, String CityId, String Name, String FirstLetter, Float Lon, Float Lat, Boolean HasGroupon, Long CreateTime) {
        this.id = id;
        this.CityId = CityId;
        this.Name = Name;
        this.FirstLetter = FirstLetter;
        this.Lon = Lon;
        this.Lat = Lat;
        this.HasGroupon = HasGroupon;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getFirstLetter() {
        return FirstLetter;
    }

    public void setFirstLetter(String FirstLetter) {
        this.FirstLetter = FirstLetter;
    }

    public Float getLon() {
        return Lon;
    }

    public void setLon(Float Lon) {
        this.Lon = Lon;
    }

    public Float getLat() {
        return Lat;
    }

    public void setLat(Float Lat) {
        this.Lat = Lat;
    }

    public Boolean getHasGroupon() {
        return HasGroupon;
    }

    public void setHasGroupon(Boolean HasGroupon) {
        this.HasGroupon = HasGroupon;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
