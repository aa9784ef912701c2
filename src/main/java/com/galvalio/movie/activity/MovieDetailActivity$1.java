/*
 * Ends MovieDetailActivity on click, routing the call through EventDispatcher's around-click hook
 * so the finish happens inside onClickBody only when the dispatcher runs the closure. A static
 * block run at class load creates the join-point description that each click reuses together with
 * the listener and view.
 */
package com.galvalio.movie.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class MovieDetailActivity$1 implements View.OnClickListener {
    /**
     * Written once in initClickJoinPoint and read by every later onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieDetailActivity activity;

    MovieDetailActivity$1(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The closure reads these back by position, so the listener, view and join point must
            // stay in this order.
            Object[] args = {this, v, joinPoint};
            // The dispatcher runs onClickBody through the closure
            dispatcher.aroundClick(new MovieDetailActivityClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked or unchecked, the throwable is rethrown as is, and the exit trace call is
            // skipped on that path.
            throw sneakyThrow(throwable);
        }
    }

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("MovieDetailActivity.java", MovieDetailActivity$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.activity.MovieDetailActivity$1", "android.view.View", "v", "", "void"), 112);
    }

    static final void onClickBody(MovieDetailActivity$1 listener, View view, JoinPoint joinpoint) {
        listener.activity.finish();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
