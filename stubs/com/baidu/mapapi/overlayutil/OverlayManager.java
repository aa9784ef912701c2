// Stand-in for the Baidu map SDK's overlay helpers (not served by any registry): adds a group of overlays
// to a map, removes them, and centres the map on the group's markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap baiduMap;
    private final List<Overlay> overlays = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        removeFromMap();
        for (OverlayOptions options : getOverlayOptions()) {
            overlays.add(baiduMap.addOverlay(options));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    public void zoomToSpan() {
        double latSum = 0;
        double lngSum = 0;
        int count = 0;
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).getPosition() != null) {
                LatLng position = ((Marker) overlay).getPosition();
                latSum += position.latitude;
                lngSum += position.longitude;
                count++;
            }
        }
        if (count > 0) {
            LatLng centre = new LatLng(latSum / count, lngSum / count);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(centre).build()));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
