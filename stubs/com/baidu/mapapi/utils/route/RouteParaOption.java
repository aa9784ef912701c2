// Stand-in for the Baidu map SDK (not served by any registry): route to open in the map app, which the
// stand-in never opens, so the values are not kept.
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {

    public enum EBusStrategyType {
        bus_recommend_way
    }

    public RouteParaOption startPoint(LatLng startPoint) {
        return this;
    }

    public RouteParaOption endPoint(LatLng endPoint) {
        return this;
    }

    public RouteParaOption busStrategyType(EBusStrategyType busStrategyType) {
        return this;
    }
}
