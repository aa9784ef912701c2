/*
 * Handles taps on a hot-movie grid cell. onClick packs this listener, the view and a join point
 * into a MovieHotClickClosure and passes it to EventDispatcher.aroundClick between NBS trace enter
 * and exit calls. The closure's run calls onClickBody, which opens the stored movie through the
 * binder and then records a statistic chosen by the cell position. Any throwable from the dispatch
 * is rethrown unchanged.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2o.business.classic.model.PlayingMovieItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MovieHotGridClickListener implements View.OnClickListener {

    final MovieHotGridBinder binder;
    final PlayingMovieItem movie;

    MovieHotGridClickListener(MovieHotGridBinder binder, PlayingMovieItem movie) {
        super();
        this.binder = binder;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view,this);
            // The array order (listener, view, join point) must match the casts in
            // MovieHotClickClosure.run.
            EventDispatcher.getInstance().aroundClick(
                    new MovieHotClickClosure(new Object[] { this, view,
                            Factory.makeJP(joinPointStaticPart, this, this, view) })
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(MovieHotGridClickListener listener, View view, JoinPoint thisJoinPoint) {
        listener.binder.openMovie(view.getContext(), listener.movie);
        // the tag holds the item's position in the grid
        int index = (Integer) view.getTag();
        // The tag must be the Integer that bindItemView set. Positions 0 and 1 each get their own
        // statistic, and every later position, for example 4, shares statMovieOn3.
        if(index == 0) {
            ClassicStatHelper.statMovieOn1();
        }else if(index == 1) {
            ClassicStatHelper.statMovieOn2();
        }else {
            ClassicStatHelper.statMovieOn3();
        }
    }

    /**
     * Built once by the static initializer at class load, so it already exists before any onClick
     * builds a join point from it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPointStaticPart();
    }

    private static void initJoinPointStaticPart() {
        Factory factory = new Factory("MovieHotGridController.java", MovieHotGridClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.controller.MovieHotGridController$1",
                        "android.view.View", "view", "", "void"), 72);
    }

    // rethrows whatever the around advice throws without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
