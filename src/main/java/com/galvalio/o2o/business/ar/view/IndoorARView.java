package com.galvalio.o2o.business.ar.view;

import com.galvalio.o2o.business.ar.core.model.ArLocation;
import com.galvalio.o2o.business.ar.manager.ArCacheManager;
import com.galvalio.o2o.business.ar.manager.ArSessionManager;
import com.galvalio.o2o.business.ar.model.ARPlazaInfoDataModel;

/**
 * The indoor AR scene: the position on the located plaza floor's map.
 */
public class IndoorARView extends ARView {

    public interface IndoorCallback {
        /** 商场变化 */
        void onPlazaChanged(String plazaId);

        /** 地图数据加载完毕 */
        void onDataLoaded(String data);
    }

    private IndoorCallback indoorCallback;

    public void setIndoorCallback(IndoorCallback indoorCallback) {
        this.indoorCallback = indoorCallback;
    }

    @Override
    public ArLocation getData() {
        return ArSessionManager.getInstance().getLocation();
    }

    /** The cache key of the located floor; null before the plaza is located. */
    public String getKey() {
        ARPlazaInfoDataModel info = ArSessionManager.getInstance().getPlazaInfo();
        return info == null ? null : ArCacheManager.key(info.getPlazaId(), parseFloor(info.getPoiFloor()));
    }

    /** "3F" or "3" is 3, "B2" is -2; anything else is 0. */
    public static int parseFloor(String name) {
        if (name == null) {
            return 0;
        }
        String digits = name.replaceAll("[^0-9]", "");
        if (digits.length() == 0) {
            return 0;
        }
        int floor = Integer.parseInt(digits);
        return name.trim().toUpperCase().startsWith("B") ? -floor : floor;
    }
}
