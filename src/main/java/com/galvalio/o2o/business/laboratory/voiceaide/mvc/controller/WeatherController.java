/*
 * Fills a WeatherContainer from the WeatherModel inside a VoiceAideItemModel: city, current
 * temperature and weather, a max/min pair, wind and air-quality lines, and four exponent values
 * that are shown only when exactly four are present.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.WeatherExponents;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.WeatherModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.WeatherContainer;

import java.util.List;

public class WeatherController implements Controller<WeatherContainer, VoiceAideItemModel> {

    @Override
    public void bind(WeatherContainer container, VoiceAideItemModel item) {
        // Any other message model type throws ClassCastException here.
        WeatherModel weatherModel = (WeatherModel) item.getMessageModel();
        List<WeatherExponents> exponentsList = weatherModel.getExponents();

        container.getCityName().setText(weatherModel.getCityName());
        container.getCurrentTemperature().setText(weatherModel.getCurrentTemp());
        container.getCurrentWeather().setText(weatherModel.getWeather());
        // E.g. max "30" and min "22" give "30/22".
        container.getIntervalTemperature().setText(weatherModel.getMaxTemp() + "/" + weatherModel.getMinTemp());
        container.getWeatherWind().setText(weatherModel.getWd() + " " + weatherModel.getWs());
        container.getWeatherAqi().setText(weatherModel.getAqi() + " " + weatherModel.getAqiLevel());
        // A null list or any size other than four passes false, and the exponent texts keep
        // whatever they were last set to.
        container.setExponentsVisible(exponentsList != null && exponentsList.size() == 4);

        if (exponentsList != null && exponentsList.size() == 4) {
            // Indexes 0 to 3 feed getWeatherUv, getWeatherCt, getWeatherXc and getWeatherGm in
            // that fixed order.
            container.getWeatherUv().setText(exponentsList.get(0).getValue());
            container.getWeatherCt().setText(exponentsList.get(1).getValue());
            container.getWeatherXc().setText(exponentsList.get(2).getValue());
            container.getWeatherGm().setText(exponentsList.get(3).getValue());
        }
    }
}
