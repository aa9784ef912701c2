/*
 * Handles taps on the main area of a recommended-movie card. onClick builds a join point, wraps
 * the listener, view and join point in MovieClickClosure and passes it to
 * EventDispatcher.aroundClick between NBSEventTraceEngine enter and exit calls. The closure calls
 * static handleClick. After a ClickDebouncer check, handleClick records the click and asks the
 * cinema service to open the movie's detail.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendMovieModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendMovieController$1 implements View.OnClickListener {

    /**
     * Static description of onClick shared by every instance. The static initializer fills it
     * before any tap.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final RecommendMovieController controller;
    /**
     * Model captured at bind. Its movie id is both the tracked id and the detail to open.
     */
    final RecommendMovieModel data;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, view, clickJoinPoint};
            // the closure calls handleClick when the aspect proceeds
            dispatcher.aroundClick(new MovieClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(RecommendMovieController$1 listener, View view, JoinPoint joinPoint) {
        // The early return skips tracking and the detail screen alike.
        if (!ClickDebouncer.isIntervalElapsed()) {
            return;
        }
        HomeTrackUtils.trackDiscoverMovieClick(listener.data.getMovieId(), String.valueOf(listener.data.getPosition()));
        // Tracking is recorded before this service call, so it happens even if opening the detail
        // throws.
        CinemaServiceHolder.getModule().getService().openMovieDetail(view.getContext(), listener.data.getMovieId());
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendMovieController.java", RecommendMovieController$1.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendMovieController$1", "android.view.View", "v", "", "void"),
                33);
    }

    RecommendMovieController$1(RecommendMovieController controller, RecommendMovieModel data) {
        this.controller = controller;
        this.data = data;
    }

    /**
     * Rethrows the caught Throwable unchanged, letting checked exceptions pass out of onClick
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
