/*
 * Handles taps on a hot-film card. onClick brackets its work with NBSEventTraceEngine enter and
 * exit calls. It builds a JoinPoint from the static part that the static initializer creates once,
 * then hands a HotFilmClickClosure to EventDispatcher. When that closure runs, openFilmDetail
 * opens the film detail through the cinema service and logs a stat event with the film id and the
 * card's position.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.Home2HotFilmItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.business.home2.view.Home2HotFilmItemView;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HotFilmClickListener implements View.OnClickListener {
    final HotFilmAdapter adapter;
    final Home2HotFilmItemModel model;
    final Home2HotFilmItemView filmView;

    HotFilmClickListener(HotFilmAdapter adapter, Home2HotFilmItemModel model, Home2HotFilmItemView filmView) {
        this.adapter = adapter;
        this.model = model;
        this.filmView = filmView;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The state order (listener, view, join point) must match the casts in
            // HotFilmClickClosure.run.
            EventDispatcher.getInstance().dispatch(new HotFilmClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw only marks the end of the method for the
            // compiler. Any throwable skips onClickEventExit and propagates unchanged, checked or
            // not.
            throw sneakyThrow(t);
        }
    }

    /**
     * Must stay above the static block. Static initializers run in source order, so moving this
     * below it would reset the join point to null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initPointcuts() {
        Factory factory = new Factory("Home2HotFilmAdapter.java", HotFilmClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.Home2HotFilmAdapter$1", "android.view.View", "v", "", "void"), 115);
    }

    static {
        initPointcuts();
    }

    static final void openFilmDetail(HotFilmClickListener listener, View v, JoinPoint joinPoint) {
        CinemaServiceHolder.getModule().getService().openFilmDetail(v.getContext(), listener.model.getId(), listener.model.getTitle());
        // The position is read when the click runs, not when the listener was made.
        HomeStatTracker2.logFilmRecomMovie(listener.model.getId(),String.valueOf(listener.filmView.getPosition()));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
