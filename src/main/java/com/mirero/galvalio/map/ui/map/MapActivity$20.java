/*
 * Click listener that requests a route between two stores captured when the listener was built. It
 * routes only when first is non-null and the activity's start-point text is not empty. In that
 * case it shows progress, clears the previous route, asks the map view for a route from first to
 * second and refreshes. Any other case shows a fixed toast message and changes nothing on the map.
 * The click reaches the handler through the trace-engine and EventDispatcher path used by the
 * sibling listeners.
 */
package com.mirero.galvalio.map.ui.map;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.galvalio.map.engine.Store;
import com.mirero.galvalio.map.ui.compass.ToastUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MapActivity$20 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPointcut = null;
    final MapActivity activity;
    /**
     * Start of the route; when null, every click shows the toast.
     */
    final Store first;
    /**
     * End of the route, passed to routeBetween as given.
     */
    final Store second;

    static {
        MapActivity$20.initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MapActivity.java", MapActivity$20.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.mirero.galvalio.map.ui.map.MapActivity$6", "android.view.View", "v", "", "void"), 609);
    }

    MapActivity$20(MapActivity activity, Store first, Store second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    static final void handleRouteRequestClick(MapActivity$20 listener, View view, JoinPoint joinPoint) {
        // Both conditions are needed: a non-null first with start text "" still falls through to
        // the toast, and TextUtils.isEmpty counts both null and "" as empty.
        if(listener.first != null && !TextUtils.isEmpty(listener.activity.startPointText.getText().toString())) {
            listener.activity.progressView.setVisibility(View.VISIBLE);
            listener.activity.mapView.clearRoute();
            listener.activity.mapView.routeBetween(listener.first, listener.second);
            listener.activity.refreshMap();
            // Returning here skips the toast below, so the message appears only when routing was
            // not attempted.
            return;
        }

        ToastUtil.show(listener.activity, "\u8BF7\u60A8\u9009\u62E9\u8D77\u70B9!");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(MapActivity$20.onClickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            // The closure holds listener, view and join point in the order handleRouteRequestClick
            // declares them.
            dispatcher.dispatch(new ViewClickAdvice20(closureArgs).linkClosureAndJoinPoint(69648));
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
