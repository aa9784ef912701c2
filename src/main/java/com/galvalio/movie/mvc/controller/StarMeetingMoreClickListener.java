/*
 * Handles a click on the star-meeting more button. onClick builds a StarMeetingMoreClickClosure
 * from itself, the view and an AspectJ join point and passes it to EventDispatcher.aroundClick
 * between NBS trace calls. The closure's run is what reaches handleClick, which logs a stat event
 * and opens the star-meeting page.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.MovieStarMeetingActivity;
import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StarMeetingMoreClickListener implements View.OnClickListener {
    final StarMeetingController controller;

    StarMeetingMoreClickListener(StarMeetingController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The array order (listener, view, join point) must match the indexes that
            // StarMeetingMoreClickClosure.run casts.
            EventDispatcher.getInstance().aroundClick(new StarMeetingMoreClickClosure(new Object[]{this, v, Factory.makeJP(joinPointStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(StarMeetingMoreClickListener listener, View view, JoinPoint joinPoint) {
        MovieStatHelper.statEventNoParams("MOVIE_HOME_YMFLS_MXJMH_MORE");
        // The stat call runs first, so the event is already logged if the launch throws.
        MovieStarMeetingActivity.launch(view.getContext());
    }

    // Describes the woven onClick execution for the around advice
    private static void createJoinPoint() {
        Factory factory = new Factory("StarMeetingController.java", StarMeetingMoreClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.StarMeetingController$1", "android.view.View", "v", "", "void"), 39);
    }

    // Passes on a throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        createJoinPoint();
    }

    /**
     * No initializer, so the value set by the static block above survives class initialization.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

}
