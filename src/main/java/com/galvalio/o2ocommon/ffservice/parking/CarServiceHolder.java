package com.galvalio.o2ocommon.ffservice.parking;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * The parking module. Registered with ServiceManager as "parking"; the module's provider extends
 * this class and hands out its CarService.
 */
public abstract class CarServiceHolder extends ServiceLocator {

    /**
     * Returns null if no "parking" service is registered.
     */
    public static CarServiceHolder getModule() {
        try {
            return (CarServiceHolder) getService("parking");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
            return null;
        }
    }

    public static CarServiceHolder getInstance() {
        return getModule();
    }

    public abstract CarService getService();

    public CarService getProvider() {
        return getService();
    }

    public CarService getParkingProvider() {
        return getService();
    }
}
