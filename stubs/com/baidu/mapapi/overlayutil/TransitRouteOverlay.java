// Stand-in for the Baidu map SDK's overlay helpers (not served by any registry): draws a transit route.
// The stand-in route lines carry no steps, so there is nothing to add to the map.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.TransitRouteLine;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteOverlay extends OverlayManager {

    private TransitRouteLine routeLine;

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(TransitRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        return new ArrayList<>();
    }
}
