/*
 * Routes the share click through EventDispatcher's around-click hook. onClick builds a join point
 * from the static description set up at class load and packs it with this listener and the view
 * into a closure; the dispatcher runs onClickBody from there. Trace enter and exit calls surround
 * the dispatch.
 */
package com.galvalio.movie.activity;

import android.view.View;

import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.galvalio.event.dispatch.EventDispatcher;

/**
 * Click listener for MovieDetailActivity. It records a stat, then calls share with the
 * activity's film detail.
 */
@NBSInstrumented
class MovieDetailActivity$2 implements View.OnClickListener {
    /**
     * Null until the static block runs, which happens before any instance exists.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieDetailActivity activity;

    MovieDetailActivity$2(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // The dispatcher runs onClickBody through the closure
            dispatcher.aroundClick(new MovieDetailActivity2ClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("MovieDetailActivity.java", MovieDetailActivity$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.activity.MovieDetailActivity$2", "android.view.View", "v", "", "void"), 131);
    }

    static final void onClickBody(MovieDetailActivity$2 listener, View view, JoinPoint joinpoint) {
        // The stat is recorded before sharing, so it is counted even if share then throws.
        MovieStatHelper.statFilmCurrentShare();
        // filmDetail is read from the activity at click time, not captured when the listener was
        // built, so whatever value the field holds then is what gets shared.
        MovieDetailActivity.share(listener.activity, listener.activity.filmDetail);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
