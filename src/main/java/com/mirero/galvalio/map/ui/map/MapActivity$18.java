/*
 * Click listener for a store's destination action that logs an analytics event and then picks one
 * of three outcomes. If Bluetooth is off it only shows a toast. If the activity's locationFloor is
 * -1 it shows a locator-failed toast, hides the detail, marks the store with an end icon,
 * highlights it and opens the route panel with no start and this store as the end. Otherwise it
 * shows progress, clears any old route and asks the map view to route to the store, then
 * refreshes.
 */
package com.mirero.galvalio.map.ui.map;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.galvalio.map.engine.Store;
import com.mirero.galvalio.map.ui.R;
import com.mirero.galvalio.map.ui.compass.EventTracker;
import com.mirero.galvalio.map.ui.compass.ToastUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MapActivity$18 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPointcut = null;
    final MapActivity activity;
    final Store store;

    static {
        MapActivity$18.initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MapActivity.java", MapActivity$18.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.mirero.galvalio.map.ui.map.MapActivity$4", "android.view.View", "v", "", "void"), 512);
    }

    MapActivity$18(MapActivity activity, Store store) {
        this.activity = activity;
        this.store = store;
    }

    static final void handleDestinationClick(MapActivity$18 listener, View view, JoinPoint joinPoint) {
        // Same sortOrder rule as the store-detail event: values of zero or less are logged as "".
        EventTracker.track("INDOOR_MAP_DEST", listener.activity.buildingId, listener.activity.buildingName, listener.store.sortOrder <= 0 ? "" : String.valueOf(listener.store.sortOrder));
        // Bluetooth is checked first, so with it off the floor test below is never reached and
        // nothing on the map changes.
        if(!listener.activity.isBluetoothEnabled()) {
            ToastUtil.show(listener.activity, R.string.cant_open_blueteeth);
        }
        else if(listener.activity.locationFloor == -1) {
            ToastUtil.show(listener.activity, R.string.locator_failed_tips);
            listener.activity.hideStoreDetail();
            // The Store object is changed in place, so this key stays set on the captured store
            // after the click.
            listener.store.setKey("icon_end_map.png");
            listener.store.highlight();
            // A null start opens the panel with only the destination filled in.
            MapActivity.accessShowRoutePanel(listener.activity, null, listener.store);
        }
        else {
            listener.activity.progressView.setVisibility(View.VISIBLE);
            // The old route is cleared before routeTo, so only the new route to this store is
            // requested.
            listener.activity.mapView.clearRoute();
            listener.activity.mapView.routeTo(listener.store);
            listener.activity.refreshMap();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is passed as both this and target, with the view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(MapActivity$18.onClickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            dispatcher.dispatch(new ViewClickAdvice18(closureArgs).linkClosureAndJoinPoint(69648));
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
