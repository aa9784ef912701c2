/*
 * Handles a tap on a film poster item by wrapping the work in a trace event and an AspectJ join
 * point, then handing an ItemClickListenerClosure to the EventDispatcher's around-click hook. The
 * closure's run calls performClick, which logs the film and opens its detail screen. The join
 * point's static part is built once, when the class loads.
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
class ItemClickListener implements View.OnClickListener {

    /**
     * Shared by every instance; the static initializer sets it before any click can reach onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final StoreMovieHotFilmItemController controller;
    final StoreMovieHotFilmModel.MovieItem item;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StoreMovieHotFilmItemController.java", ItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.movie.home.mvc.controller.StoreMovieHotFilmItemController$1",
                "android.view.View", "v", "", "void"), 97);
    }

    ItemClickListener(StoreMovieHotFilmItemController controller, StoreMovieHotFilmModel.MovieItem item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The state array order, listener then view then join point, must match the casts in
            // ItemClickListenerClosure.run.
            EventDispatcher.getInstance().aroundClick(new ItemClickListenerClosure(new Object[]{this,view,joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow never returns; the throw in front only tells the compiler that this path
            // ends here.
            throw rethrow(throwable);
        }
    }

    static final void performClick(ItemClickListener listener, View view, JoinPoint joinPoint) {
        MovieHomeStatistics.logPubMovieListFilm(listener.item.getId());
        // The film id and name come from the item captured when this listener was created, and the
        // clicked view's context starts the detail screen.
        CinemaServiceHolder.getModule().getService().openFilmDetail(view.getContext(), listener.item.getId(), listener.item.getName());
    }

    // 原样抛出检查型异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
