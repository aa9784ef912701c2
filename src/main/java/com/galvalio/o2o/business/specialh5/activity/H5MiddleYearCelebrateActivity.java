package com.galvalio.o2o.business.specialh5.activity;

import android.content.Context;

/**
 * 年中庆活动页
 */
public class H5MiddleYearCelebrateActivity extends SpecialH5Activity {

    public static void start(Context context, String url) {
        launch(context, H5MiddleYearCelebrateActivity.class, 0, url, false, "", null);
    }

    public static void launch(Context context, String url) {
        start(context, url);
    }
}
