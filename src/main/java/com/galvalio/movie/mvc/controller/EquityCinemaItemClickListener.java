/*
 * Click listener for one cinema row on the equity screen that routes each click through
 * EventDispatcher.aroundClick instead of acting directly. onClick builds a JoinPoint from a static
 * part prepared once in the static initializer, packs itself, the view and that join point into an
 * OpenMovieHomeClosure, and hands the linked closure to the dispatcher. The closure's run calls
 * openMovieHome, which opens MovieHomeActivity for the bound cinema's id. NBSEventTraceEngine
 * enter and exit calls bracket the dispatch.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.model.CinemasModel;
import com.galvalio.movie.utils.NumberUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class EquityCinemaItemClickListener implements View.OnClickListener {

    final EquityCinemaItemController controller;
    /**
     * Cinema whose id is sent to MovieHomeActivity when the row is clicked.
     */
    final CinemasModel.CinemaModel model;

    EquityCinemaItemClickListener(EquityCinemaItemController controller, CinemasModel.CinemaModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Reached through OpenMovieHomeClosure.run; the id is passed to the activity as a string made
     * by NumberUtils.longToString.
     */
    static final void openMovieHome(EquityCinemaItemClickListener listener, View view, JoinPoint joinPoint) {
        MovieHomeActivity.launch(view.getContext(),
                NumberUtils.longToString(listener.model.getId()));
    }
    /**
     * Static part shared by every instance; onClick reads it, so the static initializer must fill
     * it before the first click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("EquityCinemaItemController.java",
                EquityCinemaItemClickListener.class);
        // Describes the onClick method, its single View parameter and void return, so each
        // JoinPoint made from it carries that signature.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.EquityCinemaItemController$1",
                        "android.view.View", "v", "", "void"),38);
    }
    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A fresh JoinPoint per click binds this listener as both this and target, with the
            // clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The state array order listener, view, join point is the order
            // OpenMovieHomeClosure.run casts back from.
            AroundClosure closure = new OpenMovieHomeClosure(new Object[]{this, v, joinPoint});
            dispatcher.aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
