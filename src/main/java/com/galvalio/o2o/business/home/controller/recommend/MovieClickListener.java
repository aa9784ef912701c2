/*
 * Handles a tap on the home movie-list card by sending it through an AspectJ around-closure.
 * onClick opens an NBS click trace and builds a JoinPoint from the static part set up at class
 * load. It then hands a RecommendMovieListClickClosure, holding this listener, the view and that
 * JoinPoint, to EventDispatcher.aroundClick. The closure's run calls handleClick, which opens the
 * movie list and tracks the click only when ClickDebouncer reports that its interval has elapsed.
 * The static block fills the static part before any onClick can run.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.o2o.business.home.activity.movie.MovieListActivity;
import com.galvalio.o2o.business.home.model.recommend.RecommendMovieListModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MovieClickListener implements View.OnClickListener {
    /**
     * Model of the bound card; handleClick reads only its position, for tracking.
     */
    final RecommendMovieListModel model;
    final RecommendMovieListController controller;
    MovieClickListener(RecommendMovieListController controller, RecommendMovieListModel model) {
        this.controller = controller;
        this.model = model;
    }
    /**
     * Shared by every instance and null until initJoinPoints runs from the static block below;
     * onClick combines it with this listener and the view into a per-click JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendMovieListViewController.java", MovieClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.controller.recommend.RecommendMovieListViewController$1",
                "android.view.View", "v", "", "void"), 39);


    }

    /**
     * Runs inside the around advice through RecommendMovieListClickClosure.run, and the joinPoint
     * argument is not read here. A second tap inside the debounce interval does nothing, so
     * neither the activity start nor the tracking event is repeated.
     */
    static final void handleClick(MovieClickListener movieClickListener, View view, JoinPoint joinPoint) {
        if (ClickDebouncer.isIntervalElapsed()) {
            MovieListActivity.start(view.getContext());
            // The position is sent as a decimal string, so position 3 becomes "3".
            HomeTrackUtils.trackMovieListClick(String.valueOf(movieClickListener.model.getPosition()));
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(MovieClickListener.joinPoint,
                    this, this, view);
            // The array order (listener, view, joinPoint) must match the casts in
            // RecommendMovieListClickClosure.run, or run will fail with a ClassCastException.
            EventDispatcher.getInstance()
                    .aroundClick(new RecommendMovieListClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648
                    ));
            // Reached only when aroundClick returns normally; a throwable skips this exit call and
            // goes to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Lets checked exceptions from the advice chain pass out unchanged, even though
            // onClick declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice chain without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
