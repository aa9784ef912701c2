/*
 * Opens the full movie list when the all-films text is tapped. onClick brackets the work with NBS
 * trace calls and hands a RecommendAllFilmClosure holding this listener, the view and a join point
 * to EventDispatcher.aroundClick. The closure's run calls performClick, which logs the list-more
 * statistic and then asks the cinema service to open the list from the view's context.
 */
package com.galvalio.movie.home.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.galvalio.movie.home.stat.MovieHomeStatistics;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * 查看全部影片
 */
@NBSInstrumented
class HomeMovieHeadRecommendClickListener implements View.OnClickListener {

    /**
     * Initialised by the static block, so it is ready before the first onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final HomeMovieHeadController controller;

    HomeMovieHeadRecommendClickListener(HomeMovieHeadController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // The state order listener, view, join point must match the casts in
        // RecommendAllFilmClosure.run.
        EventDispatcher.getInstance().aroundClick((new RecommendAllFilmClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648)));
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The statistic is logged first; navigation then uses the clicked view's context.
     */
    static final void performClick(HomeMovieHeadRecommendClickListener listener, View v, JoinPoint jointPoint) {
        MovieHomeStatistics.logHomeMovieListMore();
        CinemaServiceHolder.getModule().getService().openMovieList(v.getContext());
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HomeMovieHeadController.java", HomeMovieHeadRecommendClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.home.mvc.controller.HomeMovieHeadController$3", "android.view.View", "v", "", "void"), 153);
    }

    static {
        initStaticPart();
    }
}
