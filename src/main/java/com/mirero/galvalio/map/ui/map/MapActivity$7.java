/*
 * Click listener that opens SearchActivity and waits for its result. It pauses the map view when
 * one exists, logs a search analytics event with the building id, the building name and an empty
 * extra field, and starts the search screen with the request code REQUEST_SEARCH. The click
 * reaches handleSearchClick through the trace-engine and EventDispatcher path shared by the
 * sibling listeners.
 */
package com.mirero.galvalio.map.ui.map;

import android.content.Intent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.galvalio.map.ui.compass.EventTracker;
import com.mirero.galvalio.map.ui.search.SearchActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MapActivity$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPointcut = null;
    final MapActivity activity;

    static {
        MapActivity$7.initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MapActivity.java", MapActivity$7.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.mirero.galvalio.map.ui.map.MapActivity$15", "android.view.View", "v", "", "void"), 1019);
    }

    MapActivity$7(MapActivity activity) {
        this.activity = activity;
    }

    static final void handleSearchClick(MapActivity$7 listener, View view, JoinPoint joinPoint) {
        // mapView is null-checked only in this handler, so a click before the map exists still
        // logs the event and opens search.
        if(listener.activity.mapView != null) {
            listener.activity.mapView.setPaused(true);
        }

        // The fourth field is empty for this event, where the store events pass a sortOrder.
        EventTracker.track("INDOOR_MAP_SEARCH_SW", listener.activity.buildingId, listener.activity.buildingName, "");
        // The result comes back to onActivityResult with request code REQUEST_SEARCH.
        listener.activity.startActivityForResult(new Intent(listener.activity, SearchActivity.class), MapActivity.REQUEST_SEARCH);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(MapActivity$7.onClickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            // The closure holds listener, view and join point in the order handleSearchClick
            // declares them.
            dispatcher.dispatch(new ViewClickAdvice7(closureArgs).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The outer throw is there only for the compiler; sneakyThrow throws the caught
            // throwable.
            throw sneakyThrow(throwable);
        }
    }

    // Lets a checked throwable from the advice pass through onClick unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
