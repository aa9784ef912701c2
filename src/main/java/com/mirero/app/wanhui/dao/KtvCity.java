/*
 * Holds one city record as eight nullable fields with getters and setters; no method validates,
 * derives or links values, so each field is whatever the last constructor or setter stored.
 */
package com.mirero.app.wanhui.dao;

public class KtvCity {

    /**
     * id is a boxed Long so it can stay null until a key is assigned; the no-argument and id-only
     * constructors also leave every other field null.
     */
    private Long id;
    private String CityId;
    private String CityName;
    private String CityLetter;
    private String CityFirstLetter;
    private String CityArea;
    private String SpecialString;
    /**
     * CreateTime is a Long with no unit fixed here; unboxing it while null throws
     * NullPointerException.
     */
    private Long CreateTime;

    public KtvCity() {
    }

    public KtvCity(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in declaration order; most parameters are Strings, so passing two of
     * them in the wrong order still compiles.
     */
    public KtvCity(Long id, String CityId, String CityName, String CityLetter, String CityFirstLetter, String CityArea, String SpecialString, Long CreateTime) {
        this.id = id;
        this.CityId = CityId;
        this.CityName = CityName;
        this.CityLetter = CityLetter;
        this.CityFirstLetter = CityFirstLetter;
        this.CityArea = CityArea;
        this.SpecialString = SpecialString;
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

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityLetter() {
        return CityLetter;
    }

    public void setCityLetter(String CityLetter) {
        this.CityLetter = CityLetter;
    }

    public String getCityFirstLetter() {
        return CityFirstLetter;
    }

    public void setCityFirstLetter(String CityFirstLetter) {
        this.CityFirstLetter = CityFirstLetter;
    }

    public String getCityArea() {
        return CityArea;
    }

    public void setCityArea(String CityArea) {
        this.CityArea = CityArea;
    }

    public String getSpecialString() {
        return SpecialString;
    }

    public void setSpecialString(String SpecialString) {
        this.SpecialString = SpecialString;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
