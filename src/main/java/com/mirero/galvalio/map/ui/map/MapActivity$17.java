/*
 * Click listener that stops navigation and then resets the map view in one of two ways, depending
 * on how many stores the activity holds in routeStores. With more than one store it switches the
 * activity to multi-store mode and shows that store list. Otherwise it clears markers and
 * highlights, empties the shared keyword field and refreshes the map. Either way the store detail
 * is hidden at the end, and the click reaches the handler through the same trace-engine and
 * EventDispatcher path as the sibling listeners.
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
class MapActivity$17 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPointcut = null;
    final MapActivity activity;

    static {
        MapActivity$17.initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MapActivity.java", MapActivity$17.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.mirero.galvalio.map.ui.map.MapActivity$3", "android.view.View", "v", "", "void"), 493);
    }

    MapActivity$17(MapActivity activity) {
        this.activity = activity;
    }

    static final void handleRouteRefreshClick(MapActivity$17 listener, View view, JoinPoint joinPoint) {
        // Runs before either branch, whatever routeStores holds.
        listener.activity.mapView.stopNavigation();
        // The test is more than one: a list holding a single store takes the reset branch just as
        // an empty list does.
        if(!CollectionUtils.isEmpty(listener.activity.routeStores) && listener.activity.routeStores.size() > 1) {
            listener.activity.progressView.setVisibility(View.VISIBLE);
            // The flag is set before showStoreList, so the list is shown with multi-store mode
            // already on.
            listener.activity.multiStoreMode = true;
            listener.activity.showStoreList(listener.activity.routeStores);
            listener.activity.mapView.clearHighlights();
        }
        else {
            listener.activity.progressView.setVisibility(View.VISIBLE);
            listener.activity.mapView.clearMarkers();
            listener.activity.mapView.clearHighlights();
            // keywordText is static on MapActivity, so this clears the one field held at class
            // level, not a per-instance field.
            MapActivity.keywordText.setText("");
            listener.activity.refreshMap();
        }

        // Runs after both branches.
        listener.activity.hideStoreDetail();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(MapActivity$17.onClickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            // The closure array order, listener then view then join point, matches the parameter
            // order of handleRouteRefreshClick.
            dispatcher.dispatch(new ViewClickAdvice17(closureArgs).linkClosureAndJoinPoint(69648));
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
