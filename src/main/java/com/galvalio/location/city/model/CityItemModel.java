package com.galvalio.location.city.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One city of the city list.
 */
public class CityItemModel implements BaseModel, Serializable {

    private String cityId;
    private String cityName;
    private String cityPinYin;

    /**
     * A placeholder entry that only shows a text (the located city, or a hint such as "locating")
     * and has no id.
     */
    public static CityItemModel getFakeCity(String cityName) {
        CityItemModel city = new CityItemModel();
        city.cityName = cityName;
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityPinYin() {
        return cityPinYin;
    }

    /**
     * Upper-case first letter of the pin yin, used to group and sort the list; '#' without one.
     */
    public char getFirstLetter() {
        if (TextUtils.isEmpty(cityPinYin)) {
            return '#';
        }
        return Character.toUpperCase(cityPinYin.charAt(0));
    }
}
