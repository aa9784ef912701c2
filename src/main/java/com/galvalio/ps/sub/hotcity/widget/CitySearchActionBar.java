package com.galvalio.ps.sub.hotcity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.business.hotcity.widget.SearchCityEngineActionBar;

/**
 * The search bar of the bus-card city choice: the same bar as the plaza city search, under the
 * name the card pages' layouts use.
 */
public class CitySearchActionBar extends SearchCityEngineActionBar {

    public CitySearchActionBar(Context context) {
        super(context);
    }

    public CitySearchActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CitySearchActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
