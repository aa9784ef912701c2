/*
 * Weather card view that caches references to its child text views once the layout is inflated,
 * then exposes them through getters so callers can fill in city, temperatures, wind, AQI and four
 * more readings. The fields are only filled by onFinishInflate, so every getter returns null and
 * setExponentsVisible throws until inflation has finished. Callers get an instance through
 * inflate, which relies on the voiceaide_weather layout having this class as its root.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class WeatherContainer extends RelativeLayout {
    private TextView cityName;
    private TextView currentTemperature;
    private TextView currentWeather;
    private TextView intervalTemperature;
    private TextView weatherWind;
    private TextView weatherAqi;

    private TextView weatherUv;
    private TextView weatherCt;
    private TextView weatherXc;
    private TextView weatherGm;
    /**
     * The divider and the exponents block are always shown or hidden together by
     * setExponentsVisible.
     */
    private View line;
    private View exponentsContent;

    public WeatherContainer(Context context) {
        super(context);
    }

    public WeatherContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast succeeds only when the root element of voiceaide_weather is a WeatherContainer; any
     * other root type throws ClassCastException.
     */
    public static WeatherContainer inflate(Context context) {
        return (WeatherContainer) ViewInflater.inflate(context, R.layout.voiceaide_weather);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cityName = (TextView) findViewById(R.id.city_name);
        currentTemperature = (TextView) findViewById(R.id.current_temperature);
        currentWeather = (TextView) findViewById(R.id.current_weather);
        intervalTemperature = (TextView) findViewById(R.id.interval_temperature);
        weatherWind = (TextView) findViewById(R.id.weather_wind);
        weatherAqi = (TextView) findViewById(R.id.weather_aqi);
        line = findViewById(R.id.line);
        exponentsContent = findViewById(R.id. exponents_content);
        weatherUv = (TextView) findViewById(R.id.weather_uv);
        weatherCt = (TextView) findViewById(R.id.weather_ct);
        weatherXc = (TextView) findViewById(R.id.weather_xc);
        weatherGm = (TextView) findViewById(R.id.weather_gm);
    }

    /**
     * Returns null if called before the layout has been inflated.
     */
    public TextView getCityName() {
        return cityName;
    }

    public TextView getCurrentTemperature() {
        return currentTemperature;
    }

    public TextView getCurrentWeather() {
        return currentWeather;
    }

    public TextView getIntervalTemperature() {
        return intervalTemperature;
    }

    public TextView getWeatherWind() {
        return weatherWind;
    }

    public TextView getWeatherAqi() {
        return weatherAqi;
    }

    public TextView getWeatherUv() {
        return weatherUv;
    }

    public TextView getWeatherCt() {
        return weatherCt;
    }

    public TextView getWeatherXc() {
        return weatherXc;
    }

    public TextView getWeatherGm() {
        return weatherGm;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden divider and exponents block take up no space and
     * the card shrinks.
     */
    public void setExponentsVisible(boolean visible) {
        line.setVisibility(visible ? VISIBLE : GONE);
        exponentsContent.setVisibility(visible ? VISIBLE : GONE);
    }
}
