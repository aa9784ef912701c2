/*
 * Wifi implementation whose openWifi starts the AppWifi activity with the intent
 * AppWifi.createIntent builds for the given context.
 */
package com.galvalio.o2o.business.wifi.starter;

import android.content.Context;

import com.galvalio.o2o.business.wifi.activity.AppWifi;
import com.galvalio.o2ocommon.ffservice.wifi.Wifi;

public class WifiStarter implements Wifi {
    @Override
    public void openWifi(Context context) {
        context.startActivity(AppWifi.createIntent(context));
    }
}
