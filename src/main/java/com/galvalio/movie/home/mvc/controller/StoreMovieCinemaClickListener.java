/*
 * Click listener for a cinema row. onClick reports the click to the tracing engine, builds a join
 * point and hands a CinemaClickInvoker to EventDispatcher.aroundClick. The closure's run calls
 * handleClick, which logs the row position and cinema id and opens the cinema detail.
 */
package com.galvalio.movie.home.mvc.controller;

import android.view.View;

import com.galvalio.movie.home.model.StoreMovieCinemasModel;
import com.galvalio.movie.home.stat.MovieHomeStatistics;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class StoreMovieCinemaClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CinemaBinder binder;
    /**
     * Its position is the one CinemaAdapter.getView stored, so the logged index matches the
     * clicked row.
     */
    final StoreMovieCinemasModel.CinemaModel model;

    StoreMovieCinemaClickListener(CinemaBinder pro_item_binder, StoreMovieCinemasModel.CinemaModel model) {
        this.binder = pro_item_binder;
        this.model = model;
    }

    //添加深度追踪
    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HomeMovieCinemaController.java", StoreMovieCinemaClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.galvalio.movie.home.mvc.controller.HomeMovieCinemaController$1",
                "android.view.View", "v", "", "void"), 88);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickEvent = Factory.makeJP(clickJoinPoint, this, this, view);
            // The listener, view and join point are stored in this order, and
            // CinemaClickInvoker.run reads them back by position.
            EventDispatcher.getInstance().aroundClick(new CinemaClickInvoker(new Object[]{this, view, clickEvent}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any failure skips onClickEventExit and is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }


    static final void handleClick(StoreMovieCinemaClickListener listener, View view, JoinPoint joinPoint) {
        // The position and id are both logged as strings, position first.
        MovieHomeStatistics.logHomeCinemaList(String.valueOf(listener.model.getPosition()), String.valueOf(listener.model.getId()));
        // Only the cinema id is passed to the detail screen; the other arguments after the context
        // are null.
        CinemaServiceHolder.getModule().getService().openCinemaDetail(view.getContext(), null, null, String.valueOf(listener.model.getId()), null);

    }

    // Rethrows checked exceptions from the click dispatch without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
