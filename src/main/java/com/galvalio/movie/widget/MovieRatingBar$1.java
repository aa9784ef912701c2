package com.galvalio.movie.widget;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the stars of MovieRatingBar; the click runs through the dispatcher and
 * MovieRatingBarClosure, and rates up to the tapped star (its tag is its index).
 */
@NBSInstrumented
class MovieRatingBar$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("MovieRatingBar.java", MovieRatingBar$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.movie.widget.MovieRatingBar$1", "android.view.View", "v", "", "void"), 0);
    }

    final MovieRatingBar ratingBar;

    MovieRatingBar$1(MovieRatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new MovieRatingBarClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClickAroundBody(MovieRatingBar$1 listener, View v, JoinPoint joinPoint) {
        if (v.getTag() instanceof Integer) {
            listener.ratingBar.onStarClicked((Integer) v.getTag());
        }
    }
}
