/*
 * Click listener for the movies panel's more text. Each click runs inside NBSEventTraceEngine
 * enter and exit calls and passes an AspectJ join point, holding the listener and view, to
 * EventDispatcher.aroundClick through an invoker. handleClick does the work: it opens the movie
 * list through the cinema service with the panel's context. The static initializer builds the join
 * point's static part once, before any click.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaMoviesView$1 implements View.OnClickListener {

    /**
     * Supplies the Context used to open the movie list.
     */
    final PlazaMoviesView movieView;

    PlazaMoviesView$1(PlazaMoviesView moviesView){
        movieView = moviesView;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new PlazaMoviesClick1Invoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; any throwable skips it and goes to
            // the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(PlazaMoviesView$1 listener, View view, JoinPoint joinPoint) {
        CinemaServiceHolder.getModule().getService().openMovieList(listener.movieView.getContext());
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaMoviesView.java", PlazaMoviesView$1.class);
        // Signature of onClick(View) returning void, shared by every join point made in onClick.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaMoviesView$1", "android.view.View", "view", "", "void"), 72);
    }

    // rethrows a checked throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
}
