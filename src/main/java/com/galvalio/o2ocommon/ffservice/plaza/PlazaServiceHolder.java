package com.galvalio.o2ocommon.ffservice.plaza;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * The plaza module. Registered with ServiceManager as "plaza"; the module's provider extends this
 * class and hands out its PlazaService.
 */
public abstract class PlazaServiceHolder extends ServiceLocator {

    /**
     * Returns null if no "plaza" service is registered.
     */
    public static PlazaServiceHolder getModule() {
        try {
            return (PlazaServiceHolder) getService("plaza");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
            return null;
        }
    }

    public static PlazaServiceHolder getInstance() {
        return getModule();
    }

    public abstract PlazaService getService();

    public PlazaService getProvider() {
        return getService();
    }

    public PlazaService getPlazaService() {
        return getService();
    }
}
