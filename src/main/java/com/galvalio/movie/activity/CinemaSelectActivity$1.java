/*
 * Opens the cinema search screen with no preset text when the bound view is clicked, but only by
 * way of EventDispatcher's around-click hook. At class load the static block builds one join-point
 * description. Each onClick joins it with this listener and the view, packs the three into a
 * ClickActionClosure and hands it to the dispatcher, which decides whether onClickBody runs.
 */
package com.galvalio.movie.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class CinemaSelectActivity$1 implements View.OnClickListener {
    /**
     * Shared by all instances and filled before any onClick can run, since the static block runs
     * at class initialization.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CinemaSelectActivity activity;

    CinemaSelectActivity$1(CinemaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Order matters: ClickActionClosure casts index 0 to the listener, 1 to the view and 2
            // to the join point.
            Object[] args = {this, v, joinPoint};
            // The dispatcher runs onClickBody through the closure
            dispatcher.aroundClick(new ClickActionClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("CinemaSelectActivity.java", CinemaSelectActivity$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.activity.CinemaSelectActivity$1", "android.view.View", "v", "", "void"), 79);
    }

    static final void onClickBody(CinemaSelectActivity$1 listener, View view, JoinPoint joinpoint) {
        // Uses the view's context rather than the stored activity, and passes null where
        // MovieTabActivity$5 may pass a hint string.
        CinemaSearchActivity.launch(view.getContext(), null);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
