/*
 * Click listener that dismisses a CollocationDetailDialogFragment by way of a trace engine and an
 * event dispatcher. The static join-point part is built once when the class loads. Each click
 * wraps the listener, the view and a new join point into a closure, which is handed to
 * EventDispatcher.aroundClick between the trace enter and exit calls.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CollocationDetailDialogFragment$1 implements View.OnClickListener{
    /**
     * Shared by every instance, set by the static initializer before any click and reused for each
     * join point made in onClick.
     */
    private static JoinPoint.StaticPart joinPointInfo = null;
    final CollocationDetailDialogFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CollocationDetailDialogFragment.java",
                CollocationDetailDialogFragment$1.class);
        joinPointInfo = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.CollocationDetailDialogFragment$1",
                "android.view.View", "view", "", "void"), 74);
    }

    CollocationDetailDialogFragment$1(CollocationDetailDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Holds the click's effect: dismissing the dialog fragment held by the given listener.
     */
    static final void onClickAdvice(CollocationDetailDialogFragment$1 listener, android.view.View v, JoinPoint joinPoint) {
        listener.fragment.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointInfo, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The click body runs through the event aspect's around advice
            dispatcher.aroundClick(new CollocationDetailClickAction(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged; the outer throw is never
            // reached because rethrow always throws itself.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
