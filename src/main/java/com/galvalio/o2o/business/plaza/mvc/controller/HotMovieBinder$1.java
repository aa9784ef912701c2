/*
 * Handles a tap on one hot-movie tile. onClick wraps the work in trace enter and exit calls,
 * builds an AspectJ join point and hands a HotMovieClickClosure to EventDispatcher's click advice,
 * which ends in onClickBody. That body records the click and then opens the movie detail page for
 * the current plaza.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel.Movie;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HotMovieBinder$1 implements OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final HotMovieBinder binder;
    final Movie theMovie;

    static {
        // Runs at class load, so onClickJoinPoint is set before the first makeJP call in onClick.
        initJoinPoints();
    }

    HotMovieBinder$1(HotMovieBinder binder, Movie theMovie) {
        this.binder = binder;
        this.theMovie = theMovie;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PlazaHotMovieItemV1Controller.java", HotMovieBinder$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaHotMovieItemV1Controller$1",
                "android.view.View", "view", "", "void"), 49);
    }

    static final void onClickBody(HotMovieBinder$1 listener, View view, JoinPoint joinPoint) {
        HomeTrackUtils.trackMovieListClick(listener.theMovie.getId());
        // The plaza id is read at click time, not at bind time, and is passed with the movie's id,
        // cinema id and premiere date.
        CinemaServiceHolder.getModule().getService().openMovieDetail(view.getContext(), PlazaManager.getInstance().getCurrentPlazaId(), listener.theMovie.getId(), listener.theMovie.getCinemaId(), listener.theMovie.getPremiereDate());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Order matters: HotMovieClickClosure.run casts index 0 to this listener, index 1 to
            // the View and index 2 to the JoinPoint.
            Object[] state = {this, view, joinPoint};
            // The click body runs through the event aspect's around advice
            dispatcher.onClickAround(new HotMovieClickClosure(state).linkClosureAndJoinPoint(69648));
            // Reached only when the advice returns normally; a throw skips this exit call and goes
            // straight to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Written as a throw so the compiler sees the block end. rethrow itself never
            // returns.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged, whether it is
        // checked or not.
        throw (T) thrown;
    }
}
