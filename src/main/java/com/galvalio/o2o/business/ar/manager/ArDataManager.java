package com.galvalio.o2o.business.ar.manager;

import android.graphics.Color;
import android.text.TextUtils;

import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.o2o.business.ar.core.model.ArLocation;
import com.galvalio.o2o.business.ar.core.model.ArMarker;
import com.galvalio.o2o.business.ar.core.pixel.PixelLocation;
import com.galvalio.o2o.business.ar.model.ARPublicInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The markers made from the data: a floor's stores (by their map position; a store with an
 * activity in orange) and the plazas around (by their coordinates), each list made once.
 */
public class ArDataManager {

    /** 有活动的商铺 */
    public static final int COLOR_ACTIVITY = Color.rgb(0xFF, 0x98, 0x00);
    /** 商场 */
    public static final int COLOR_PLAZA = Color.rgb(0x4F, 0xC3, 0xF7);

    private static final ArDataManager INSTANCE = new ArDataManager();

    private final Map<String, List<ArMarker>> markers = new HashMap<String, List<ArMarker>>();

    public static ArDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<ArMarker> getStoreMarkers(String key, ARPublicInfoModel model, ArLocation plaza) {
        List<ArMarker> list = markers.get(key);
        if (list == null && model != null && model.getData() != null) {
            list = new ArrayList<ArMarker>();
            double latitude = plaza == null ? 0 : plaza.getLatitude();
            double longitude = plaza == null ? 0 : plaza.getLongitude();
            for (ARPublicInfoModel.PublicItem item : model.getData()) {
                ArMarker marker = new ArMarker(item.getStoreId(), item.getStoreName(),
                        new PixelLocation(latitude, longitude, item.getX(), item.getY()),
                        TextUtils.isEmpty(item.getActId()) ? Color.WHITE : COLOR_ACTIVITY);
                marker.setActId(item.getActId());
                list.add(marker);
            }
            markers.put(key, list);
        }
        return list;
    }

    public synchronized List<ArMarker> getPlazaMarkers(List<PlazaItemModel> plazas) {
        List<ArMarker> list = new ArrayList<ArMarker>();
        if (plazas != null) {
            for (PlazaItemModel plaza : plazas) {
                list.add(new ArMarker(plaza.getPlazaId(), plaza.getPlazaName(),
                        new ArLocation(plaza.getPlazaLatitude(), plaza.getPlazaLongitude()), COLOR_PLAZA));
            }
        }
        return list;
    }

    public synchronized void clear() {
        markers.clear();
    }
}
