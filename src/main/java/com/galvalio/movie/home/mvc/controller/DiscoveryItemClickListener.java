/*
 * Click listener for a news card. onClick notifies the tracing engine, builds a join point for the
 * click and passes a DiscoveryClickInvoker to EventDispatcher.aroundClick. When that closure runs,
 * it calls handleClick. handleClick records a click event with the story id, then opens the news
 * detail through the cinema service.
 */
package com.galvalio.movie.home.mvc.controller;

import android.view.View;

import com.galvalio.movie.home.mvc.view.HomeMovieDiscoveryOne;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import com.galvalio.event.dispatch.EventDispatcher;

import java.util.HashMap;

@NBSInstrumented
class DiscoveryItemClickListener implements View.OnClickListener {
    /**
     * A static part built once at class load and reused for every click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final DiscoveryBinder binder;
    final MovieDiscoveryModel.MovieInformationItem item;
    /**
     * Used for its context when opening the detail.
     */
    final HomeMovieDiscoveryOne discoveryView;

    DiscoveryItemClickListener(DiscoveryBinder movieHotFilmBinder, MovieDiscoveryModel.MovieInformationItem item,
                               HomeMovieDiscoveryOne discoveryView) {
        this.binder = movieHotFilmBinder;
        this.item = item;
        this.discoveryView = discoveryView;
    }


    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HomeMovieDiscoveryOneController.java", DiscoveryItemClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.galvalio.movie.home.mvc.controller.HomeMovieDiscoveryOneController$1",
                "android.view.View", "v", "", "void"), 42);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // This listener is both this and target of the join point, and the clicked view is its
            // only argument.
            JoinPoint clickEvent = Factory.makeJP(clickJoinPoint, this, this, view);
            // The listener, view and join point are stored in this order, and
            // DiscoveryClickInvoker.run casts them by position.
            EventDispatcher.getInstance().aroundClick(new DiscoveryClickInvoker(new Object[]{this, view, clickEvent}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any failure skips onClickEventExit and is rethrown as is.
            throw sneakyThrow(thrown);
        }
    }


    static final void handleClick(DiscoveryItemClickListener listener, View view, JoinPoint joinPoint) {
        HashMap<String, String> eventParams = new HashMap<String, String>();
        // The item id is sent as a string under story_id with the HOMEPAGE_MOVIEINFO_CLICK event.
        eventParams.put("story_id", String.valueOf(listener.item.getId()));
        StatHelper.trackDefaultWithParams("HOMEPAGE_MOVIEINFO_CLICK", eventParams);
        // Tracking runs before navigation, so the event is recorded before the detail page is
        // opened.
        CinemaServiceHolder.getModule().getService().openMovieInformation(listener.discoveryView.getContext(), listener.item.getId());
    }

    // Rethrows checked exceptions from the click dispatch without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
