/*
 * Looks up the "home" service and offers its HomeRouter under six getter names, all forwarding to
 * getRouter. getInstance and getHomeService are one lookup.
 */
package com.galvalio.o2ocommon.ffservice.s;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * Home服务
 */
public abstract class HomeService extends ServiceLocator implements HomeServiceProvider {

    private boolean enabled = true;

    /**
     * 首页是否支持
     * @return
     */
    public boolean isHomeSupported() {
        // This base version answers false; a subclass has to override it to report support.
        return false;
    }

    public static HomeService getHomeService() {
        try {
            return (HomeService) getService("home");
        } catch (NoServiceExcepion noServiceExcepion) {
            // An unregistered "home" service is logged and reported as null.
            noServiceExcepion.printStackTrace();
            return null;
        }
    }

    public static HomeService getInstance() {
        return getHomeService();
    }

    public HomeRouter getProvider() {
        return getRouter();
    }

    public HomeRouter getService() {
        return getRouter();
    }

    // Further names callers use for the router.
    public HomeRouter getHomeProvider() {
        return getRouter();
    }

    public HomeRouter getEntranceManager() {
        return getRouter();
    }

    /**
     * Returns the router itself; the home data model comes from the router's own getHomeData.
     */
    public HomeRouter getHomeData() {
        return getRouter();
    }

    public HomeRouter getNavigator() {
        return getRouter();
    }
}
