/*
 * Click listener that feeds random values from the activity's Random into the map view's location.
 * It draws an x and y in the range 0 to 80, a floor of 0 or 1 that it also stores in
 * locationFloor, and a heading of 0 to 360, then passes them to the map view. Because
 * locationFloor is written here, it is not -1 after this click, which is the value the destination
 * listener tests. The click reaches the handler through the same dispatcher path as the sibling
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
class MapActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPointcut = null;
    final MapActivity activity;

    static {
        MapActivity$5.initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MapActivity.java", MapActivity$5.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.mirero.galvalio.map.ui.map.MapActivity$13", "android.view.View", "v", "", "void"), 954);
    }

    MapActivity$5(MapActivity activity) {
        this.activity = activity;
    }

    // Places the location marker at a random position, floor and heading.
    static final void simulateLocationClick(MapActivity$5 listener, View view, JoinPoint joinPoint) {
        // nextFloat is in [0, 1), so x falls in [0, 80); e.g. 0.5 gives 40.0.
        float x = listener.activity.random.nextFloat() * 80.0F;
        float y = listener.activity.random.nextFloat() * 80.0F;
        // nextInt(2) yields only 0 or 1, and the stored floor is reused in the setLocation call
        // below.
        listener.activity.locationFloor = listener.activity.random.nextInt(2);
        listener.activity.mapView.setLocation(x, y, listener.activity.locationFloor, false);
        // e.g. a draw of 0.25 times 360 gives a heading of 90.
        listener.activity.mapView.setupLocationDirection(listener.activity.random.nextFloat() * 360.0F);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(MapActivity$5.onClickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            dispatcher.dispatch(new ViewClickAdvice5(closureArgs).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The outer throw satisfies the compiler; sneakyThrow throws the original throwable.
            throw sneakyThrow(throwable);
        }
    }

    // Lets a checked throwable from the advice pass through onClick unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
