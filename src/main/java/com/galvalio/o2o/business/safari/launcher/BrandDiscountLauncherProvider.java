/*
 * Supplies SafariService with one BrandDiscountLauncher per provider instance, so every
 * openBrowser call made through getOperations opens the brand discount tab screen.
 */
package com.galvalio.o2o.business.safari.launcher;

import com.galvalio.o2ocommon.ffservice.am.SafariOperations;
import com.galvalio.o2ocommon.ffservice.am.SafariService;

public class BrandDiscountLauncherProvider extends SafariService {

    private SafariOperations launcher;

    // Lazily creates the launcher on first request
    @Override
    public SafariOperations getOperations() {
        if(launcher == null){
            launcher = new BrandDiscountLauncher();
        }
        return launcher;
    }
}
