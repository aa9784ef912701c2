/*
 * Hotel entry screen that supplies only its title string and a static start helper. All other
 * behavior is left to GalvalioBaseAsyncActivity.
 */
package com.galvalio.o2o.business.hotel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * 酒店入口activity
 */
public class HotelEntryActivity extends GalvalioBaseAsyncActivity {

    /**
     * 跳转入口
     */
    public static void start(Context context) {
        // Unlike HotCitySearchActivity, no NEW_TASK flag is added, so the context passed in should
        // be an Activity.
        Intent intent = new Intent(context, HotelEntryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.hotel_title_entry);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only calls the base class; title and content come from GalvalioBaseAsyncActivity and
        // getTitleString.
        super.onCreate(savedInstanceState);
    }
}
