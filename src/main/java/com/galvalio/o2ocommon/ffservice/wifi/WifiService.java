/*
 * getInstance resolves the "wifi" registration and casts it to this class; NoServiceExcepion is
 * printed rather than thrown, leaving null for the caller to check.
 */
package com.galvalio.o2ocommon.ffservice.wifi;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class WifiService extends ServiceLocator implements WifiProvider{

    public static WifiService getInstance() {
        WifiService wifiService =null;
        try {
            wifiService = (WifiService) getService("wifi");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return wifiService;
    }
}
