/*
 * Click listener that forwards a click to the activity's performLeftAction. A static initializer
 * prepares the join-point description for onClick once. Each click then creates a join point over
 * this listener and the view, packs listener, view and join point into a closure for the
 * EventDispatcher, and wraps that call in the trace engine's enter and exit. invokeMapActionL
 * takes the same three values but uses only the listener's activity.
 */
package com.mirero.galvalio.map.ui.map;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MapActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPointcut = null;
    final MapActivity activity;

    static {
        MapActivity$3.initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MapActivity.java", MapActivity$3.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.mirero.galvalio.map.ui.map.MapActivity$11", "android.view.View", "v", "", "void"), 940);
    }

    MapActivity$3(MapActivity activity) {
        this.activity = activity;
    }

    static final void invokeMapActionL(MapActivity$3 listener, View view, JoinPoint joinPoint) {
        listener.activity.performLeftAction();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is passed as both this and target, with the view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(MapActivity$3.onClickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            dispatcher.dispatch(new ViewClickAdvice3(closureArgs).linkClosureAndJoinPoint(69648));
            // Reached only when dispatch returns normally; a throwable goes straight to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The outer throw exists for the compiler; sneakyThrow throws the caught object
            // itself.
            throw sneakyThrow(throwable);
        }
    }

    // Lets a checked throwable from the advice pass through onClick unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
