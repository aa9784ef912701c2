/*
 * Finds the service registered as "hot_city" and hands out its city router, which subclasses
 * provide via HotCityServiceProvider.
 */
package com.galvalio.o2ocommon.ffservice.t;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 热门城市服务
 */
public abstract class HotCityService extends ServiceLocator implements HotCityServiceProvider {

    public static HotCityService getHotCityService() {
        try {
            return (HotCityService) getService("hot_city");
        } catch (NoServiceExcepion noServiceExcepion) {
            // Without a registration the trace is printed and null is returned.
            noServiceExcepion.printStackTrace();
            return null;
        }
    }

    /** The router under the name callers use. */
    public HotCityRouter getCityOperations() {
        return getRouter();
    }
}
