/*
 * Describes a plaza (the ids and names of the plaza and its city) together with l2m, a map of
 * named scale values. equals treats two models as the same plaza when their plazaId values match,
 * using TextUtils.equals, which also counts two nulls as equal. The constructor copies the scale
 * map into a new HashMap.
 */
package com.galvalio.indoorlocation.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IndoorLocationInfoModel implements Serializable, Cloneable {

    public String plazaId;
    public String plazaName;
    public String cityId;
    public String cityName;
    private Map<String, Double> l2m;

    /**
     * Leaves every field null, l2m included, so getL2m returns null and toString takes its "no
     * this.l2m" branch.
     */
    public IndoorLocationInfoModel() { }

    /**
     * coordinateScales must not be null, because putAll throws NullPointerException on null. The
     * copy also means later changes to the caller's map are not seen here.
     */
    public IndoorLocationInfoModel(String plazaId, String plazaName, String cityId, String cityName,
                                   Map<String, Double> coordinateScales) {
        this.plazaId = plazaId;
        this.plazaName = plazaName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.l2m = new HashMap<>();
        this.l2m.putAll(coordinateScales);
    }

    /**
     * The new instance gets its own copy of l2m through the constructor.
     */
    @Override
    protected Object clone() {
        return new IndoorLocationInfoModel(this.plazaId, this.plazaName, this.cityId, this.cityName, this.l2m);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IndoorLocationInfoModel)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // Two models with the same plazaId but different names or scales are equal.
        return TextUtils.equals(((IndoorLocationInfoModel) o).plazaId, this.plazaId);
    }

    /**
     * Returns the internal map itself, so changes made through it change this instance.
     */
    public Map<String, Double> getL2m() {
        return this.l2m;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("plazaId:").append(plazaId).append(" ");
        builder.append("plazaName:").append(plazaName).append(" ");
        builder.append("cityId:").append(cityId).append(" ");
        builder.append("cityName:").append(cityName);
        builder.append("]");
        // Prints the values under keys A to F only. A missing key prints "null", because
        // String.valueOf returns "null" for a null Double.
        if (this.l2m != null) {
             builder.append("a:" + String.valueOf(l2m.get("A")) + " b:" + String.valueOf
                     (l2m.get("B")) + " c:" + String.valueOf(l2m.get("C")) + " d:" +
                     String.valueOf(l2m.get("D")) + " e:" + String.valueOf(l2m.get("E"))
                     + " f:" + String.valueOf(l2m.get("F")));
        } else {
            builder.append("no this.l2m");
        }
        return builder.toString();
    }

}
