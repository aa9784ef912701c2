/*
 * getInstance fetches the object registered as "appliance" and casts it to this type; if lookup
 * throws NoServiceExcepion it prints the trace and returns null, so callers must null-check.
 */
package com.galvalio.o2ocommon.ffservice.appliance;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class ApplianceService extends ServiceLocator implements ApplianceProvider{

    public static ApplianceService getInstance() {
        ApplianceService applianceService = null;
        try {
            applianceService = (ApplianceService) getService("appliance");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return applianceService;
    }
}
