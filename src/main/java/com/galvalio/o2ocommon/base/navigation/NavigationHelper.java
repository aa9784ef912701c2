package com.galvalio.o2ocommon.base.navigation;

import com.galvalio.o2ocommon.ffservice.ao.ScanCodeOperations;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeService;

/**
 * Gives the navigators of the registered services.
 */
public class NavigationHelper {

    private static final NavigationHelper INSTANCE = new NavigationHelper();

    private NavigationHelper() {
    }

    public static NavigationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The scan service's operations; null when no scan service is registered.
     */
    public ScanCodeOperations getScanNavigator() {
        ScanCodeService service = ScanCodeService.getInstance();
        return service != null ? service.getProvider() : null;
    }
}
