package com.galvalio.basecore.manager;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.location.plaza.manager.PlazaManager;

/**
 * The city the user picked and the city found by location.
 */
public class CityManager {

    private static final CityManager INSTANCE = new CityManager();

    public static CityManager getInstance() {
        return INSTANCE;
    }

    private CityManager() {
    }

    /** id of the current (picked) city */
    public String getCityId() {
        return AppPrefs.getCurrentCityId();
    }

    /** name of the current city, null when its data is not loaded */
    public String getCityName() {
        return PlazaManager.getInstance().getCurrentCityName();
    }

    /** id of the city found by location */
    public String getLocalCityId() {
        return AppPrefs.getGpsCityId();
    }
}
