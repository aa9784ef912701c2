/*
 * Click listener that returns the map to its plain state in one pass with no branch. It blanks the
 * shared keyword field, sets routeStores to null and hides the route panel. It then restores the
 * controls margin to CONTROLS_MARGIN_DP, clears route, highlights and markers, and refreshes.
 * Unlike the route listeners it does not look at how many stores are held. The click reaches
 * handleResetClick through the trace-engine and EventDispatcher path shared by the sibling
 * listeners.
 */
package com.mirero.galvalio.map.ui.map;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MapActivity$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPointcut = null;
    final MapActivity activity;

    static {
        MapActivity$6.initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MapActivity.java", MapActivity$6.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.mirero.galvalio.map.ui.map.MapActivity$14", "android.view.View", "v", "", "void"), 1005);
    }

    MapActivity$6(MapActivity activity) {
        this.activity = activity;
    }

    static final void handleResetClick(MapActivity$6 listener, View view, JoinPoint joinPoint) {
        // keywordText is static, so this clears the field held at class level on MapActivity.
        MapActivity.keywordText.setText("");
        listener.activity.routeStores = null;
        // GONE, so the panel also gives up its layout space.
        listener.activity.routePanel.setVisibility(View.GONE);
        // Paired with hiding the panel above: both return the layout to its default.
        MapActivity.accessSetControlsMargin(listener.activity, MapActivity.CONTROLS_MARGIN_DP);
        listener.activity.mapView.clearRoute();
        listener.activity.mapView.clearHighlights();
        listener.activity.mapView.clearMarkers();
        // Refresh comes after all three clears, so the map is redrawn with no route, highlight or
        // marker left.
        listener.activity.refreshMap();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is passed as both this and target, with the view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(MapActivity$6.onClickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            dispatcher.dispatch(new ViewClickAdvice6(closureArgs).linkClosureAndJoinPoint(69648));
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
