/*
 * Click listener that clears the current route and restores the map to what routeStores holds.
 * With more than one store it keeps that list, clears the route and highlights, shows the list
 * again and marks those stores on the map. Otherwise it sets routeStores to null, clears markers,
 * highlights, the shared keyword field and the route, then refreshes. The store detail is hidden
 * after either branch, and the click travels through the trace engine and EventDispatcher as in
 * the sibling listeners.
 */
package com.mirero.galvalio.map.ui.map;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MapActivity$21 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPointcut = null;
    final MapActivity activity;

    static {
        MapActivity$21.initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MapActivity.java", MapActivity$21.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.mirero.galvalio.map.ui.map.MapActivity$7", "android.view.View", "v", "", "void"), 664);
    }

    MapActivity$21(MapActivity activity) {
        this.activity = activity;
    }

    static final void handleClearRouteClick(MapActivity$21 listener, View view, JoinPoint joinPoint) {
        // A single-store list is treated like none and discarded in the else branch.
        if(!CollectionUtils.isEmpty(listener.activity.routeStores) && listener.activity.routeStores.size() > 1) {
            listener.activity.progressView.setVisibility(View.VISIBLE);
            listener.activity.mapView.clearRoute();
            listener.activity.mapView.clearHighlights();
            listener.activity.showStoreList(listener.activity.routeStores);
            // Markers are placed after showStoreList, from the same list, so the map and the list
            // show the same stores.
            listener.activity.mapView.markStores(listener.activity.routeStores);
        }
        else {
            // After this, the sibling listeners that test routeStores take their single-store path
            // until the list is set again.
            listener.activity.routeStores = null;
            listener.activity.progressView.setVisibility(View.VISIBLE);
            listener.activity.mapView.clearMarkers();
            listener.activity.mapView.clearHighlights();
            MapActivity.keywordText.setText("");
            // The route is cleared before refreshMap so the refresh draws the map without it.
            listener.activity.mapView.clearRoute();
            listener.activity.refreshMap();
        }

        listener.activity.hideStoreDetail();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(MapActivity$21.onClickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            dispatcher.dispatch(new ViewClickAdvice21(closureArgs).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Lets a checked throwable from the advice pass through onClick unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
