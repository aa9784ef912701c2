package com.galvalio.o2o.business.ar.manager;

import android.content.Context;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.ar.core.model.ArMarker;

import java.util.List;

/**
 * The markers of the AR views: indoors the stores of the current floor (once their request has
 * answered), outdoors the plazas around.
 */
public class ARDataProvider {

    private static final ARDataProvider INSTANCE = new ARDataProvider();

    public static ARDataProvider getInstance() {
        return INSTANCE;
    }

    public List<ArMarker> getIndoorItems(Context context, String plazaId, int floor) {
        String key = ArCacheManager.key(plazaId, floor);
        return ArDataManager.getInstance().getStoreMarkers(key, ArCacheManager.getInstance().getPublicInfo(key),
                ArSessionManager.getInstance().getLocation());
    }

    public List<ArMarker> getOutdoorItems(Context context) {
        return ArDataManager.getInstance().getPlazaMarkers(PlazaManager.getInstance().getSortedByDistancePlazaList());
    }
}
