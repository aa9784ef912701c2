/*
 * Builds the top header with weather fields and a horizontal list, inflating its children inside
 * the constructors rather than through a static factory. Each constructor calls initView, which
 * inflates the layout into this LinearLayout, forces vertical orientation and caches the child
 * views. As a result the getters work right after construction, whether the view is created in
 * code or from XML.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.mirero.galvalio.laboratory.R;

public class TopViewContainer extends LinearLayout {
    private View weatherContent;
    private TextView currentTemperature;
    private TextView weatherText;
    private TextView cityName;
    private TextView weatherAqi;
    private TextView intervalTemperature;
    /**
     * Stored as WrapContentHorizontalListView but returned as SlidingHorizontalListView, so the
     * former must be a subtype of the latter for the getter to compile.
     */
    private WrapContentHorizontalListView horizontalList;

    public TopViewContainer(Context context) {
        super(context);
        initView(context);
    }

    public TopViewContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's children directly to this container, so
        // the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.voiceaide_top_view, this);
        // Set in code after inflation, so the orientation stays vertical whatever orientation the
        // XML attributes given to the constructor specify.
        setOrientation(LinearLayout.VERTICAL);
        weatherContent = findViewById(R.id.weather_content);
        currentTemperature = (TextView)findViewById(R.id.current_temperature);
        weatherText = (TextView)findViewById(R.id.weather_txt);
        cityName = (TextView)findViewById(R.id.city_name);
        weatherAqi = (TextView)findViewById(R.id.weather_aqi);
        intervalTemperature = (TextView)findViewById(R.id.interval_temperature);
        horizontalList = (WrapContentHorizontalListView)findViewById(R.id.horizontal_top_list);
    }

    public View getWeatherContent() {
        return weatherContent;
    }

    public TextView getCurrentTemperature() {
        return currentTemperature;
    }

    public TextView getWeatherText() {
        return weatherText;
    }

    public TextView getCityName() {
        return cityName;
    }

    public TextView getWeatherAqi() {
        return weatherAqi;
    }

    public TextView getIntervalTemperature() {
        return intervalTemperature;
    }

    public SlidingHorizontalListView getHorizontalList() {
        return horizontalList;
    }
}
