package com.galvalio.o2o.business.specialh5.activity;

import android.content.Context;

/**
 * 活动城市列表页
 */
public class H5CityListActivity extends SpecialH5Activity {

    public static void start(Context context, String url) {
        launch(context, H5CityListActivity.class, 0, url, false, "", null);
    }
}
