/*
 * Handles taps on the hot-movie title bar. onClick packs this listener, the view and a join point
 * into a TabMenuClickClosure and passes it to EventDispatcher.aroundClick between NBS trace enter
 * and exit calls. onClickBody opens the movie list through the cinema service with argument 0 and
 * then records the more-home statistic. Throwables from the dispatch are rethrown unchanged.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MovieHotTitleBarClickListener implements View.OnClickListener {

    final MovieHotTitleBinder binder;

    MovieHotTitleBarClickListener(MovieHotTitleBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v,this);
            // The closure receives this array as its state in this order: listener, view, join
            // point.
            EventDispatcher.getInstance()
                    .aroundClick(new TabMenuClickClosure(new Object[] { this, v, Factory.makeJP(
                            joinPointStaticPart, this, this, v) }).linkClosureAndJoinPoint(69648));
            // This exit call is skipped when aroundClick throws, because control goes straight to
            // the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(MovieHotTitleBarClickListener listener, View v, JoinPoint thisJoinPoint) {
        // The list is opened before the statistic is recorded, so a failure while opening means
        // the statistic is not recorded.
        CinemaServiceHolder.getModule().getService().openMovieList(v.getContext(), 0);
        ClassicStatHelper.statMoreHome1();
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
        Factory factory = new Factory("MovieHotTitleBarController.java", MovieHotTitleBarClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.controller.MovieHotTitleBarController$1",
                        "android.view.View", "v", "", "void"), 40);
    }

    // rethrows whatever the around advice throws without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
