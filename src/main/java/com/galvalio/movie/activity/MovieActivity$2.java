/*
 * Passes a click on to FloatingBallController.handleClick with the owning MovieActivity, routed
 * through EventDispatcher's around-click hook instead of being run in place. One join-point
 * description is built at class load. Every click joins it with this listener and the view, wraps
 * them in a closure and lets the dispatcher run onClickBody. Enter and exit trace calls bracket
 * the dispatch.
 */
package com.galvalio.movie.activity;

import android.view.View;

import com.galvalio.o2o.business.movie.activity.MovieActivity;
import com.galvalio.o2o.ffcommon.floatingball.controller.FloatingBallController;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class MovieActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Set by the constructor; the static onClickBody reaches it through its listener argument.
     */
    final MovieActivity activity;

    MovieActivity$2(MovieActivity activity) {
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
            dispatcher.aroundClick(new MovieActivityClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A throwable from the dispatch or the body leaves here unchanged, and the exit trace
            // call is skipped on that path; sneakyThrow lets checked ones through although onClick
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("MovieActivity.java", MovieActivity$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.activity.MovieActivity$2", "android.view.View", "view", "", "void"), 94);
    }

    static final void onClickBody(MovieActivity$2 listener, View view, JoinPoint joinpoint) {
        FloatingBallController.handleClick(listener.activity);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
