package com.galvalio.o2o.business.specialh5.activity;

import android.content.Context;

import com.galvalio.o2o.h5.H5Activity;

/**
 * 特殊H5页面（活动页等）的基类
 */
public class SpecialH5Activity extends H5Activity {

    public static void start(Context context, String url) {
        launch(context, SpecialH5Activity.class, 0, url, false, "", null);
    }
}
