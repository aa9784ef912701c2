/*
 * Opens the cinema search screen from MovieTabActivity, passing a hint string only when
 * selectedTabId equals movie_left_title_button. The tab listeners store selectedTabId, and this
 * body reads it at click time. The call runs from a closure handed to EventDispatcher's
 * around-click hook, built from this listener, the view and a join point made from the static
 * description set up at class load.
 */
package com.galvalio.movie.activity;

import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class MovieTabActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieTabActivity activity;

    MovieTabActivity$5(MovieTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // The dispatcher runs onClickBody through the closure
            dispatcher.aroundClick(new MovieTabActivity5ClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("MovieTabActivity.java", MovieTabActivity$5.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.activity.MovieTabActivity$5", "android.view.View", "v", "", "void"), 213);
    }

    static final void onClickBody(MovieTabActivity$5 listener, View v, JoinPoint joinpoint) {
        // The stat is recorded before launching, whatever tab is selected.
        MovieStatHelper.statCityCinemaSearch();
        // Stays null for any other selectedTabId. For example, if the last tab click stored an id
        // other than movie_left_title_button, launch receives null instead of the input_movie_name
        // text.
        String str = null;
        if (listener.activity.selectedTabId == R.id.movie_left_title_button) {
            str = listener.activity.getResources().getString(R.string.input_movie_name);
        }
        CinemaSearchActivity.launch(listener.activity, str);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
