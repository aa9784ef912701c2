/*
 * Switches MovieTabActivity to its third tab on click. It first records a home discover stat, then
 * runs the activity's third-tab callback, stores the clicked view's id and shows the matching
 * fragment in tabContent. As with the other tab listeners, onClick does not run this itself: it
 * builds a join point from the class-load static description, wraps it with the listener and view
 * in a closure and passes that to EventDispatcher's around-click hook.
 */
package com.galvalio.movie.activity;

import android.view.View;

import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class MovieTabActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieTabActivity activity;

    MovieTabActivity$4(MovieTabActivity activity) {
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
            dispatcher.aroundClick(new MovieTabActivity4ClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("MovieTabActivity.java", MovieTabActivity$4.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.activity.MovieTabActivity$4", "android.view.View", "view", "", "void"), 173);
    }

    static final void onClickBody(MovieTabActivity$4 listener, View view, JoinPoint joinpoint) {
        // Recorded ahead of the tab change, so the stat is counted even if a later step throws.
        MovieStatHelper.statHomeDiscover();
        listener.activity.onThirdTabSelected();
        // Stored before showFragment, and MovieTabActivity$5 later checks this value.
        listener.activity.selectedTabId = view.getId();
        // Receives the same id just stored, so selectedTabId and the shown fragment match.
        MovieTabActivity.showFragment(listener.activity, view.getId(), listener.activity.tabContent);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
