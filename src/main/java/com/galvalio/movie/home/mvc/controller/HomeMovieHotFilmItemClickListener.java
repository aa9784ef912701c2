/*
 * Opens a film's detail page when a hot-film list item is tapped. onClick brackets the work with
 * NBS trace calls and hands an ItemClickClosure holding this listener, the view and a join point
 * to EventDispatcher.aroundClick. The closure's run calls performClick, which logs the film id and
 * opens the detail page with the item's id and name.
 */
package com.galvalio.movie.home.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.home.model.StoreMovieHotFilmModel;
import com.galvalio.movie.home.stat.MovieHomeStatistics;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class HomeMovieHotFilmItemClickListener implements View.OnClickListener {

    /**
     * Set once in the static block so every onClick has its descriptor.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final HomeMovieHotFilmItemController controller;
    /**
     * The film bound to this item view; its id and name are read only at click time.
     */
    final StoreMovieHotFilmModel.MovieItem item;

    HomeMovieHotFilmItemClickListener(HomeMovieHotFilmItemController controller, StoreMovieHotFilmModel.MovieItem item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // The state order listener, view, join point must match the casts in ItemClickClosure's
        // run.
        EventDispatcher.getInstance().aroundClick((new ItemClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648)));
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Logging comes before navigation, and both use the same item id.
     */
    static final void performClick(HomeMovieHotFilmItemClickListener listener, View v, JoinPoint jointPoint) {
        MovieHomeStatistics.logHomeMovieListFilm(listener.item.getId());
        CinemaServiceHolder.getModule().getService().openFilmDetail(v.getContext(), listener.item.getId(), listener.item.getName());
    }

    /**
     * Builds the method-execution static part for onClick (public, one View parameter v, returning
     * void).
     */
    private static void initStaticPart() {
        Factory factory = new Factory("HomeMovieHotFilmItemController.java", HomeMovieHotFilmItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.home.mvc.controller.HomeMovieHotFilmItemController$1", "android.view.View", "v", "", "void"), 80);
    }

    static {
        initStaticPart();
    }
}
