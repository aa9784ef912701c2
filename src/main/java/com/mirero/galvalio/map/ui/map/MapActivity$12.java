/*
 * Click listener that records a store-detail analytics event for one store and then asks the
 * activity to open that store's detail, keyed by the store's sortOrder as a string. The static
 * initializer builds the onClick join-point description once, when the class loads. Each click
 * wraps this listener, the clicked view and a fresh join point into a closure and hands it to the
 * EventDispatcher, with the trace engine's enter and exit calls around the dispatch.
 * handleStoresDetailClick takes those same three values in that order.
 */
package com.mirero.galvalio.map.ui.map;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.galvalio.map.engine.Store;
import com.mirero.galvalio.map.ui.compass.EventTracker;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MapActivity$12 implements View.OnClickListener {
    /**
     * Null until the static block runs, then set once and shared by every instance of this
     * listener.
     */
    private static JoinPoint.StaticPart onClickPointcut = null;
    final MapActivity activity;
    final Store store;

    static {
        MapActivity$12.initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MapActivity.java", MapActivity$12.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.mirero.galvalio.map.ui.map.MapActivity$2", "android.view.View", "v", "", "void"), 484);
    }

    MapActivity$12(MapActivity activity, Store store) {
        this.activity = activity;
        this.store = store;
    }

    static final void handleStoresDetailClick(MapActivity$12 listener, View view, JoinPoint joinPoint) {
        // A sortOrder of zero or below is logged as an empty string, e.g. 0 gives "" and 7 gives
        // "7"; the detail call below converts it without that check, so 0 arrives there as "0".
        EventTracker.track("INDOOR_MAP_STORESDETAIL", listener.activity.buildingId, listener.activity.buildingName, listener.store.sortOrder <= 0 ? "" : String.valueOf(listener.store.sortOrder));
        MapActivity.accessOpenStoreDetail(listener.activity, listener.activity, String.valueOf(listener.store.sortOrder));
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(MapActivity$12.onClickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            dispatcher.dispatch(new ViewClickAdvice12(closureArgs).linkClosureAndJoinPoint(69648));
            // Reached only when dispatch returns normally; a throwable skips this exit call and
            // goes straight to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The outer throw only satisfies the compiler that onClick ends here; sneakyThrow
            // throws before it returns.
            throw sneakyThrow(throwable);
        }
    }

    // Lets a checked throwable from the advice pass through onClick unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
