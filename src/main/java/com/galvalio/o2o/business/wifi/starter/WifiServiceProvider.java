/*
 * Supplies the Wifi implementation. The first getWifi call creates one WifiStarter, and later
 * calls return that same instance.
 */
package com.galvalio.o2o.business.wifi.starter;

import com.galvalio.o2ocommon.ffservice.wifi.Wifi;
import com.galvalio.o2ocommon.ffservice.wifi.WifiService;

public class WifiServiceProvider extends WifiService {
    Wifi wifi;
    @Override
    public Wifi getWifi() {
        if (wifi == null) {
            wifi = new WifiStarter();
        }
        return wifi;
    }
}
