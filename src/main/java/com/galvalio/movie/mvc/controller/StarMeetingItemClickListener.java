/*
 * Handles a click on a whole star-meeting item. onClick packs itself, the view and an AspectJ join
 * point into a CinemaSelectClickClosure2 for EventDispatcher.aroundClick, inside NBS trace enter
 * and exit calls. handleClick logs a stat event chosen by the container's mode and routes to the
 * item's link. The join-point static part is created once in the static block.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.StarMeetingData;
import com.galvalio.movie.mvc.view.StarMeetingItemContainer;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StarMeetingItemClickListener implements View.OnClickListener {
    final StarMeetingItemController controller;
    final StarMeetingItemContainer container;
    final StarMeetingData data;

    StarMeetingItemClickListener(StarMeetingItemController controller, StarMeetingItemContainer container, StarMeetingData data) {
        this.controller = controller;
        this.container = container;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new CinemaSelectClickClosure2(new Object[]{this, v, Factory.makeJP(joinPointStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow lets any throwable, checked ones included, leave onClick unchanged; the NBS
            // exit call is skipped in that case.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(StarMeetingItemClickListener listener, View view, JoinPoint joinPoint) {
        // List mode and the horizontal strip report different event names; the route below runs in
        // both cases.
        if (listener.container.isList()) {
            MovieStatHelper.statEventNoParams("MOVIE_HOME_MXJMHLIST_RESOURCESTATE");
        } else {
            MovieStatHelper.statEventNoParams("MOVIE_HOME_YMFLS_MXJMH");
        }
        FFanRouter.route(view.getContext(), listener.data.getLink());
    }

    // Describes the woven onClick execution for the around advice
    private static void createJoinPoint() {
        Factory factory = new Factory("StarMeetingItemController.java", com.galvalio.movie.mvc.controller.StarMeetingItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.StarMeetingItemController$2", "android.view.View", "v", "", "void"), 101);
    }

    // Passes on a throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        createJoinPoint();
    }

    /**
     * Assigned only by the static block; it has no initializer, so that earlier assignment
     * survives class initialization.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
}
