/*
 * Provides the HotCityService router as one lazily created HotCityLauncher that is reused across
 * calls.
 */
package com.galvalio.o2o.business.hotcity.launch;

import com.galvalio.o2ocommon.ffservice.t.HotCityRouter;
import com.galvalio.o2ocommon.ffservice.t.HotCityService;

public class HotCityLauncherProvider extends HotCityService {
    
    private HotCityLauncher navigator;

    @Override
    public HotCityRouter getRouter() {
        // Created on first request. There is no locking here, so concurrent first calls could each
        // create an instance.
        if (null == navigator) {
            navigator = new HotCityLauncher();
        }
        return navigator;
    }

}
