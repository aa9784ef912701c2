package com.galvalio.network.debug;

import com.galvalio.location.plaza.manager.PlazaManager;

/**
 * Gives the network layer the city and plaza the user has chosen; they are kept by PlazaManager.
 */
public class CityHolder {

    private static final CityHolder INSTANCE = new CityHolder();

    private CityHolder() {
    }

    public static CityHolder getInstance() {
        return INSTANCE;
    }

    public String getCityId() {
        return PlazaManager.getInstance().getCurrentCityId();
    }

    public String getCityName() {
        return PlazaManager.getInstance().getCurrentCityName();
    }

    public String getPlazaId() {
        return PlazaManager.getInstance().getCurrentPlazaId();
    }
}
