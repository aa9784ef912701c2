/*
 * Click listener that rebuilds the map view from the activity's routeStores without calling
 * stopNavigation. More than one store puts the activity in multi-store mode, shows that list and
 * clears highlights. One store or none clears markers and highlights, blanks the shared keyword
 * field and refreshes the map. The store detail is hidden in both cases, and onClick passes this
 * listener, the view and a new join point to the EventDispatcher between the trace engine's enter
 * and exit calls.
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
class MapActivity$19 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPointcut = null;
    final MapActivity activity;

    static {
        MapActivity$19.initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MapActivity.java", MapActivity$19.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.mirero.galvalio.map.ui.map.MapActivity$5", "android.view.View", "v", "", "void"), 590);
    }

    MapActivity$19(MapActivity activity) {
        this.activity = activity;
    }

    static final void handleStartRouteClick(MapActivity$19 listener, View view, JoinPoint joinPoint) {
        // Threshold is more than one: a list holding one store takes the reset branch exactly as
        // an empty list does.
        if(!CollectionUtils.isEmpty(listener.activity.routeStores) && listener.activity.routeStores.size() > 1) {
            listener.activity.progressView.setVisibility(View.VISIBLE);
            // Set before showStoreList so the list is built with multi-store mode on.
            listener.activity.multiStoreMode = true;
            listener.activity.showStoreList(listener.activity.routeStores);
            listener.activity.mapView.clearHighlights();
        }
        else {
            listener.activity.progressView.setVisibility(View.VISIBLE);
            listener.activity.mapView.clearMarkers();
            listener.activity.mapView.clearHighlights();
            // keywordText is static, so this clears the one field held at class level on
            // MapActivity.
            MapActivity.keywordText.setText("");
            listener.activity.refreshMap();
        }

        // Hidden after either branch.
        listener.activity.hideStoreDetail();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(MapActivity$19.onClickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            dispatcher.dispatch(new ViewClickAdvice19(closureArgs).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The outer throw is there for the compiler only; sneakyThrow itself throws the caught
            // throwable.
            throw sneakyThrow(throwable);
        }
    }

    // Lets a checked throwable from the advice pass through onClick unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
