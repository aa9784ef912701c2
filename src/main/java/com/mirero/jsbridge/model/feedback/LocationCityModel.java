/*
 * City model that uses source 2, the city matched from the current location.
 */
package com.mirero.jsbridge.model.feedback;

/**
 * 定位城市数据反馈模型
 */
public class LocationCityModel extends CityModel {
    public LocationCityModel(int status) {
        super(status, 2);
    }
}
