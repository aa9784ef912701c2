package com.galvalio.o2o.business.ar.manager;

import com.galvalio.o2o.business.ar.model.ARPublicInfoModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The stores of each plaza floor as the server answered them, kept for the page's life.
 */
public class ArCacheManager {

    private static final ArCacheManager INSTANCE = new ArCacheManager();

    private final Map<String, ARPublicInfoModel> publicInfos = new HashMap<String, ARPublicInfoModel>();

    public static ArCacheManager getInstance() {
        return INSTANCE;
    }

    /** The key of one floor of a plaza. */
    public static String key(String plazaId, int floor) {
        return plazaId + "_" + floor;
    }

    public synchronized void putPublicInfo(String key, ARPublicInfoModel model) {
        publicInfos.put(key, model);
    }

    public synchronized ARPublicInfoModel getPublicInfo(String key) {
        return publicInfos.get(key);
    }

    public synchronized void clear() {
        publicInfos.clear();
    }
}
