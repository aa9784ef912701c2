/*
 * Switches MovieTabActivity to the tab of the clicked view. It calls the activity's first-tab
 * callback, records the view id as selectedTabId and shows the fragment for that id inside
 * tabContent. The switch runs inside EventDispatcher's around-click hook, reached through a
 * closure that onClick builds from this listener, the view and a join point made from the static
 * description prepared at class load.
 */
package com.galvalio.movie.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class MovieTabActivity$2 implements View.OnClickListener {
    /**
     * Prepared once in the static block; every click reuses it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieTabActivity activity;

    MovieTabActivity$2(MovieTabActivity activity) {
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
            dispatcher.aroundClick(new MovieTabActivity2ClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("MovieTabActivity.java", MovieTabActivity$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.activity.MovieTabActivity$2", "android.view.View", "view", "", "void"), 157);
    }

    static final void onClickBody(MovieTabActivity$2 listener, View view, JoinPoint joinpoint) {
        // The tab callback runs first. selectedTabId is stored before showFragment, and
        // MovieTabActivity$5 later checks it.
        listener.activity.onFirstTabSelected();
        listener.activity.selectedTabId = view.getId();
        // The id stored in selectedTabId and the id passed here both come from view.getId(), so
        // they are the same value; tabContent is read from the activity at click time.
        MovieTabActivity.showFragment(listener.activity, view.getId(), listener.activity.tabContent);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
