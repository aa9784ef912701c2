package com.mirero.app.cinema.dao;

/**
 * A cinema of the cinema list, one row of table CINEMA; every field is boxed, so null stands for an unset value.
 */
public class Cinema {

    private Long id;
    private String CinemaId;
    private String Name;
    private String ShortName;
    private String Logo;
    private Integer SaleStatus;
    private String Telephone;
    private Float Lon;
    private Float Lat;
    private String CityId;
    private String CityName;
    private String CityFirstLetter;
    private String Address;
    private String AppShortName;
    private Long CreateTime;

    public Cinema() {
    }

    public Cinema(Long id) {
        this.id = id;
    }

    public Cinema(Long id, String CinemaId, String Name, String ShortName, String Logo, Integer SaleStatus, String Telephone, Float Lon, Float Lat, String CityId, String CityName, String CityFirstLetter, String Address, String AppShortName, Long CreateTime) {
        this.id = id;
        this.CinemaId = CinemaId;
        this.Name = Name;
        this.ShortName = ShortName;
        this.Logo = Logo;
        this.SaleStatus = SaleStatus;
        this.Telephone = Telephone;
        this.Lon = Lon;
        this.Lat = Lat;
        this.CityId = CityId;
        this.CityName = CityName;
        this.CityFirstLetter = CityFirstLetter;
        this.Address = Address;
        this.AppShortName = AppShortName;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCinemaId() {
        return CinemaId;
    }

    public void setCinemaId(String CinemaId) {
        this.CinemaId = CinemaId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public Integer getSaleStatus() {
        return SaleStatus;
    }

    public void setSaleStatus(Integer SaleStatus) {
        this.SaleStatus = SaleStatus;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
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

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityFirstLetter() {
        return CityFirstLetter;
    }

    public void setCityFirstLetter(String CityFirstLetter) {
        this.CityFirstLetter = CityFirstLetter;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAppShortName() {
        return AppShortName;
    }

    public void setAppShortName(String AppShortName) {
        this.AppShortName = AppShortName;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
