/*
 * Describes one station: id, Chinese name, pinyin forms, short code and city. equals and hashCode
 * cover all six fields, so deserialized copies compare equal by value. That matters wherever items
 * sit inside collections or pairs. getFirstLetter gives a grouping key, with '*' when there is no
 * pinyin. swap exchanges every field between two instances while each object keeps its identity.
 */
package com.galvalio.o2o.business.trainticket.model.response;

import android.text.TextUtils;

import java.io.Serializable;

public class CityItem implements Serializable {
    /**
     * Returned by getFirstLetter when stationPy is null or empty.
     */
    private static final char UNEXPECT_CHAR = '*';

    private int id;
    private String stationCnName;
    private String stationPy;
    private String stationPyShort;
    private String stationShort;
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStationCnName() {
        return stationCnName;
    }

    public void setStationCnName(String stationCnName) {
        this.stationCnName = stationCnName;
    }

    public String getStationPy() {
        return stationPy;
    }

    public void setStationPy(String stationPy) {
        this.stationPy = stationPy;
    }

    public String getStationPyShort() {
        return stationPyShort;
    }

    public void setStationPyShort(String stationPyShort) {
        this.stationPyShort = stationPyShort;
    }

    public String getStationShort() {
        return stationShort;
    }

    public void setStationShort(String stationShort) {
        this.stationShort = stationShort;
    }

    /**
     * Uppercases the pinyin and takes its first char; for example, "abc" gives 'A'.
     */
    public char getFirstLetter(){
        return  TextUtils.isEmpty(stationPy)? UNEXPECT_CHAR : stationPy.toUpperCase().charAt(0);
    }

    /**
     * Compares id first, then the five String fields in turn, treating two nulls as equal. Any
     * mismatch returns false at once.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CityItem)) return false;

        CityItem cityItem = (CityItem) o;

        if (getId() != cityItem.getId()) return false;
        if (getStationCnName() != null ? !getStationCnName().equals(cityItem.getStationCnName()) : cityItem.getStationCnName() != null)
            return false;
        if (getStationPy() != null ? !getStationPy().equals(cityItem.getStationPy()) : cityItem.getStationPy() != null)
            return false;
        if (getStationPyShort() != null ? !getStationPyShort().equals(cityItem.getStationPyShort()) : cityItem.getStationPyShort() != null)
            return false;
        if (getStationShort() != null ? !getStationShort().equals(cityItem.getStationShort()) : cityItem.getStationShort() != null)
            return false;
        return getCity() != null ? getCity().equals(cityItem.getCity()) : cityItem.getCity() == null;
    }

    /**
     * Uses the same six fields as equals, combined with the usual 31 multiplier; a null field adds
     * 0. This keeps equal items hashing equal.
     */
    @Override
    public int hashCode() {
        int result = getId();
        result = 31 * result + (getStationCnName() != null ? getStationCnName().hashCode() : 0);
        result = 31 * result + (getStationPy() != null ? getStationPy().hashCode() : 0);
        result = 31 * result + (getStationPyShort() != null ? getStationPyShort().hashCode() : 0);
        result = 31 * result + (getStationShort() != null ? getStationShort().hashCode() : 0);
        result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CityItem{" +
                "id=" + id +
                ", stationCnName='" + stationCnName + '\'' +
                ", stationPy='" + stationPy + '\'' +
                ", stationPyShort='" + stationPyShort + '\'' +
                ", stationShort='" + stationShort + '\'' +
                ", city='" + city + '\'' +
                '}';
    }

    /**
     * Any code holding either reference sees the contents exchanged. item must not be null.
     */
    public void swap(CityItem item) {

        // This snapshot is needed: the next block overwrites this object's fields before item
        // receives them. Swapping an item with itself leaves it unchanged.
        CityItem tempItem = new CityItem();
        tempItem.setStationCnName(getStationCnName());
        tempItem.setStationShort(getStationShort());
        tempItem.setId(getId());
        tempItem.setStationPy(getStationPy());
        tempItem.setStationPyShort(getStationPyShort());
        tempItem.setCity(getCity());

        this.setStationCnName(item.getStationCnName());
        this.setStationShort(item.getStationShort());
        this.setId(item.getId());
        this.setStationPy(item.getStationPy());
        this.setStationPyShort(item.getStationPyShort());
        this.setCity(item.getCity());

        item.setStationCnName(tempItem.getStationCnName());
        item.setStationShort(tempItem.getStationShort());
        item.setId(tempItem.getId());
        item.setStationPy(tempItem.getStationPy());
        item.setStationPyShort(tempItem.getStationPyShort());
        item.setCity(tempItem.getCity());
    }
}
