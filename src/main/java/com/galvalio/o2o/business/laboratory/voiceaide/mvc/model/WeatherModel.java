package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

import java.util.List;

/**
 * The weather card: current and day temperatures, wind direction (wd) and strength (ws), air
 * quality, and the weather indexes.
 */
public class WeatherModel extends ParentModel {

    private String cityName;
    private String currentTemp;
    private String weather;
    private String maxTemp;
    private String minTemp;
    private String wd;
    private String ws;
    private String aqi;
    private String aqiLevel;
    private List<WeatherExponents> exponents;

    public String getCityName() {
        return cityName;
    }

    public String getCurrentTemp() {
        return currentTemp;
    }

    public String getWeather() {
        return weather;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public String getMinTemp() {
        return minTemp;
    }

    public String getWd() {
        return wd;
    }

    public String getWs() {
        return ws;
    }

    public String getAqi() {
        return aqi;
    }

    public String getAqiLevel() {
        return aqiLevel;
    }

    public List<WeatherExponents> getExponents() {
        return exponents;
    }

    /**
     * Parent view type 11.
     */
    @Override
    public int getViewType() {
        return 11;
    }
}
