/*
 * Click listener for the coming-soon section's title bar. onClick builds an AspectJ join point for
 * the click and passes the listener, the view and the join point as a state array to the shared
 * event dispatcher inside a ZAspectClosure, bracketed by click trace enter and exit calls.
 * handleClick holds the click body: it records a statistic, then opens the movie list.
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
class MovieSoonTitleBarController$1 implements View.OnClickListener {
    /**
     * Set once by initJoinPoints from the static initializer, before any instance exists.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final MovieSoonTitleBarController controller;

    private static void initJoinPoints() {
        Factory factory = new Factory("MovieSoonTitleBarController.java", MovieSoonTitleBarController$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.controller.MovieSoonTitleBarController$1", "android.view.View", "v", "", "void"), 39);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = new Object[]{this, v, joinPoint};
            dispatcher.aroundClick(new ZAspectClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The generic throws clause of rethrow lets checked throwables leave onClick
            // undeclared and unwrapped.
            throw rethrow(throwable);
        }
    }

    MovieSoonTitleBarController$1(MovieSoonTitleBarController controller) {
        this.controller = controller;
    }

    static final void handleClick(MovieSoonTitleBarController$1 listener, View v, JoinPoint joinPoint) {
        ClassicStatHelper.statMoreHome2();
        // Opens the list from the clicked view's context.
        CinemaServiceHolder.getModule().getNavigator().openMovieList(v.getContext(), 1);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
