/*
 * Handles a click on the star meeting footer by sending a statistics event and opening
 * MovieStarMeetingActivity. onClick does not do this itself. It records a trace entry, builds a
 * JoinPoint from the static part prepared in the class initializer, and hands a
 * MovieStarFootClickClosure to EventDispatcher.onClickAround. handleClick runs only when that
 * closure's run is called, so the dispatcher decides whether the click takes effect.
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
class MovieStarFootClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajcStaticPart = null;
    private final StarMeetingFootController controller;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // Runs once per class load from the static block, so every join point made in onClick
        // shares this one description of the onClick execution.
        Factory factory = new Factory("MovieStarFootViewController.java", MovieStarFootClickListener.class);
        ajcStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MovieStarFootViewController$1",
                "android.view.View", "v", "", "void"), 35);
    }

    MovieStarFootClickListener(StarMeetingFootController controller) {
        this.controller = controller;
    }

    /**
     * 点击处理逻辑，由切面闭包回调
     */
    static final void handleClick(MovieStarFootClickListener listener, View view, JoinPoint joinPoint) {
        MovieStatHelper.statEventNoParams("MOVIE_HOME_YMFLS_MXJMH_ZYWMORE");
        // The activity is started from the clicked view's context; the listener and join point
        // arguments are not read.
        MovieStarMeetingActivity.launch(view.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajcStaticPart, this, this, view);
            // 通过切面分发点击事件
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order listener, view, join point must match the indices that
            // MovieStarFootClickClosure.run casts, or run fails with ClassCastException.
            Object[] state = {this, view, joinPoint};
            dispatcher.onClickAround(new MovieStarFootClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, without wrapping, because the cast
     * to T is erased. The RuntimeException return type is never produced; it only lets onClick
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
