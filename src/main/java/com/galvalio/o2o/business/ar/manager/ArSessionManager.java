package com.galvalio.o2o.business.ar.manager;

import android.text.TextUtils;

import com.galvalio.o2o.business.ar.core.model.ArLocation;
import com.galvalio.o2o.business.ar.core.pixel.PixelLocation;
import com.galvalio.o2o.business.ar.model.ARPlazaInfoDataModel;

/**
 * The AR session: where the located user stands, the plaza's id, floor and map position.
 */
public class ArSessionManager {

    private static final ArSessionManager INSTANCE = new ArSessionManager();

    private ARPlazaInfoDataModel plazaInfo;
    private ArLocation location;

    public static ArSessionManager getInstance() {
        return INSTANCE;
    }

    /** Takes the position a plaza info answer gives. */
    public synchronized void setPlazaInfo(ARPlazaInfoDataModel info) {
        plazaInfo = info;
        location = new PixelLocation(parse(info.getPoiLat()), parse(info.getPoiLong()),
                parse(info.getPoiXCoord()), parse(info.getPoiYCoord()));
    }

    public synchronized ARPlazaInfoDataModel getPlazaInfo() {
        return plazaInfo;
    }

    public synchronized String getPlazaId() {
        return plazaInfo == null ? null : plazaInfo.getPlazaId();
    }

    /** The floor's name, such as "1F" or "B1"; null until located. */
    public synchronized String getFloor() {
        return plazaInfo == null ? null : plazaInfo.getPoiFloor();
    }

    public synchronized ArLocation getLocation() {
        return location;
    }

    public synchronized void clear() {
        plazaInfo = null;
        location = null;
    }

    private static double parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
