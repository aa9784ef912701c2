package com.galvalio.movie.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.CinemaSelectActivity;
import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The buy button of the film detail: opens the cinemas showing the film.
 */
@NBSInstrumented
class MovieDetailFragment$5 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieDetailFragment fragment;

    static {
        Factory factory = new Factory("MovieDetailFragment.java", MovieDetailFragment$5.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.MovieDetailFragment$5", "android.view.View", "v", "", "void"), 335);
    }

    MovieDetailFragment$5(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through MovieDetailClick5Closure. */
    static final void handleClick(MovieDetailFragment$5 listener, View v, JoinPoint joinPoint) {
        // 电影当前播电影详情页面选座和购买按钮点击
        MovieStatHelper.statFilmCurrentSelectBuy();
        CinemaSelectActivity.start(listener.fragment.getView().getContext(), listener.fragment.mFilmId, listener.fragment.mMovieTitle, false);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new MovieDetailClick5Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
