package com.galvalio.o2o.business.mobilerecharge.activity;

import android.content.Context;

import com.galvalio.o2o.h5.H5Activity;

/**
 * H5 page of the phone recharge.
 */
public class MobileRechargeH5Activity extends H5Activity {

    /**
     * Opens url; a non-empty title is shown in the title bar.
     */
    public static void launch(Context context, String url, String title) {
        launch(context, MobileRechargeH5Activity.class, 0, url, false, title, null);
    }
}
