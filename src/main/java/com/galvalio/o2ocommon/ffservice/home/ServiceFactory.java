package com.galvalio.o2ocommon.ffservice.home;

import com.galvalio.o2ocommon.ffservice.s.HomeService;

/**
 * Entry to the home service, as registered under "home" with the service locator.
 */
public class ServiceFactory {

    /** Returns null if no "home" service is registered. */
    public static HomeService getHomeService() {
        return HomeService.getHomeService();
    }
}
