/*
 * Routes a tap on the video start button to MovieDetailVideoController.showPlayDialog through
 * handleVideoClick. onClick reports enter and exit to NBSEventTraceEngine. Between them it gives
 * ClickEventAspect a VideoStartClickClosure holding this listener, the view and a join point for
 * onClick(View), and that closure calls onClickAdvice with the same three values. The static block
 * builds the join point's static part once, when the class loads.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.galvalio.movie.model.MovieDetailModel.MovieVideoData;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
/*package*/ class StartButtonClickListener implements android.view.View.OnClickListener {
    final MovieDetailVideoController controller;
    final MovieVideoData data;
    /*package*/ StartButtonClickListener(MovieDetailVideoController controller, MovieVideoData movieVideoData) {
        this.controller = controller;
        data = movieVideoData;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ClickEventAspect.aspectOf().aroundClick(new VideoStartClickClosure(new Object[]{this, v, Factory.makeJP(clickPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }

    static final void onClickAdvice(StartButtonClickListener listener, View v, JoinPoint joinPoint) {
        // The tapped view supplies the context for the dialog and the video intent.
        MovieDetailVideoController.handleVideoClick(listener.controller, listener.data, v);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart clickPoint;

    static {
        Factory factory = new Factory("MovieDetailVideoController.java", StartButtonClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MovieDetailVideoController$1", "android.view.View", "v", "", "void"), 39);
    }
}
