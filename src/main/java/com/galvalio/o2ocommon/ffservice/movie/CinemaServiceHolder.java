package com.galvalio.o2ocommon.ffservice.movie;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * The movie module. Registered with ServiceManager as "movie"; the module's provider extends this
 * class and hands out its CinemaService.
 */
public abstract class CinemaServiceHolder extends ServiceLocator {

    /**
     * Returns null if no "movie" service is registered.
     */
    public static CinemaServiceHolder getModule() {
        try {
            return (CinemaServiceHolder) getService("movie");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
            return null;
        }
    }

    public static CinemaServiceHolder getInstance() {
        return getModule();
    }

    public abstract CinemaService getService();

    public CinemaService getProvider() {
        return getService();
    }

    public CinemaService getApi() {
        return getService();
    }

    public CinemaService getRouter() {
        return getService();
    }

    public CinemaService getNavigator() {
        return getService();
    }

    public CinemaService getFilmRouter() {
        return getService();
    }

    public CinemaService getCinemaNavigator() {
        return getService();
    }
}
