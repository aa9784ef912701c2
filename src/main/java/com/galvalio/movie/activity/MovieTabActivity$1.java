/*
 * Hands a click to FloatingBallController.handleClick with the owning MovieTabActivity, the same
 * handling MovieActivity$2 gives its own activity. onClick sends the work through
 * EventDispatcher's around-click hook: it makes a join point from the class-load static
 * description, wraps it with this listener and the view in a closure, and the dispatcher runs
 * onClickBody. Unlike the tab listeners, this one leaves selectedTabId unchanged.
 */
package com.galvalio.movie.activity;

import android.view.View;

import com.galvalio.o2o.ffcommon.floatingball.controller.FloatingBallController;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class MovieTabActivity$1 implements View.OnClickListener {
    /**
     * One instance per class, filled by initClickJoinPoint before the first click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieTabActivity activity;

    MovieTabActivity$1(MovieTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            // The dispatcher runs onClickBody through the closure
            dispatcher.aroundClick(new MovieTabActivityClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("MovieTabActivity.java", MovieTabActivity$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.activity.MovieTabActivity$1", "android.view.View", "view", "", "void"), 113);
    }

    static final void onClickBody(MovieTabActivity$1 listener, View view, JoinPoint joinpoint) {
        // Only the activity is used; the clicked view and join point are ignored.
        FloatingBallController.handleClick(listener.activity);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
