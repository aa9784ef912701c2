/*
 * Hotel H5 activity whose only member is a static startWithUrl entry that takes a context, html,
 * brower and outerFrom.
 */
package com.galvalio.o2o.business.hotel.activity;

import android.content.Context;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;

/**
 * 酒店H5activity
 */
public class HotelH5Activity extends GalvalioBaseActivity {

    public static void startWithUrl(Context context, String html, boolean brower, String outerFrom) {
    }
}
