/*
 * Finishes the owning activity when the bound view is clicked, with the finish call deferred to
 * EventDispatcher's around-click hook. The static block prepares a single join-point description
 * when the class loads. onClick combines it with this listener and the view, hands a closure
 * holding all three to the dispatcher, and brackets that call with trace enter and exit.
 */
package com.galvalio.movie.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class MovieDaFeiRecommendActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieDaFeiRecommendActivity activity;

    MovieDaFeiRecommendActivity$1(MovieDaFeiRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Built fresh per click from the shared static part, with this listener as both this
            // and target and the view as the sole argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // The dispatcher runs onClickBody through the closure
            dispatcher.aroundClick(new MovieDaFeiRecommendActivityClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("MovieDaFeiRecommendActivity.java", MovieDaFeiRecommendActivity$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.activity.MovieDaFeiRecommendActivity$1", "android.view.View", "v", "", "void"), 83);
    }

    static final void onClickBody(MovieDaFeiRecommendActivity$1 listener, View view, JoinPoint joinpoint) {
        // Acts on the captured activity only; the view and join point are carried along but
        // unused.
        listener.activity.finish();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
