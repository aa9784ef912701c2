// Stand-in for the Baidu map SDK's overlay helpers (not served by any registry): draws a walking route.
// The stand-in route lines carry no steps, so there is nothing to add to the map.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteOverlay extends OverlayManager {

    private WalkingRouteLine routeLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        return new ArrayList<>();
    }
}
