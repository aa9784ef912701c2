/*
 * Handles taps on a movie card's title. onClick builds a join point, wraps the listener, view and
 * join point in MovieDetailClickClosure and passes it to EventDispatcher.aroundClick between
 * NBSEventTraceEngine enter and exit calls. When the closure runs, static handleClick records a
 * title-click event.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendMovieModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendMovieController$2 implements View.OnClickListener {

    /**
     * Static description of onClick shared by all instances. The static initializer sets it before
     * first use.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final RecommendMovieController controller;
    final RecommendMovieModel data;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, view, clickJoinPoint};
            // the closure calls handleClick when the aspect proceeds
            dispatcher.aroundClick(new MovieDetailClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendMovieController.java", RecommendMovieController$2.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendMovieController$2", "android.view.View", "v", "", "void"),
                45);
    }

    RecommendMovieController$2(RecommendMovieController controller, RecommendMovieModel data) {
        this.controller = controller;
        this.data = data;
    }

    /**
     * Has no ClickDebouncer check and no navigation, so each tap that reaches it produces just one
     * tracking event. The id and position become strings through concatenation with an empty
     * string.
     */
    static final void handleClick(RecommendMovieController$2 listener, View view, JoinPoint joinPoint) {
        HomeTrackUtils.trackDiscoverMovieTitleClick("" + listener.data.getMovieId(), "" + listener.data.getPosition());
    }

    /**
     * Rethrows the caught Throwable as is. The unchecked cast lets checked exceptions leave
     * onClick without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
