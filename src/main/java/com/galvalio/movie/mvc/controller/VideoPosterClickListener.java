/*
 * Routes a tap on the video poster to the same playback path as the start button,
 * MovieDetailVideoController.handleVideoClick. onClick reports enter and exit to
 * NBSEventTraceEngine. Between them it gives ClickEventAspect an ApcClickClosure built from this
 * listener, the view and a join point for onClick(View). onClickAdvice forwards the captured
 * controller and video data together with the tapped view, whose context is used for the dialog
 * and the intent.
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
/*package*/ class VideoPosterClickListener implements android.view.View.OnClickListener {
    final MovieDetailVideoController controller;
    final MovieVideoData data;
    /*package*/ VideoPosterClickListener(MovieDetailVideoController controller, MovieVideoData movieVideoData) {
        this.controller = controller;
        data = movieVideoData;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ClickEventAspect.aspectOf().aroundClick(new ApcClickClosure(new Object[]{this, v, Factory.makeJP(clickPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Same body as StartButtonClickListener.onClickAdvice, so the poster and the start button play
     * the video the same way.
     */
    static final void onClickAdvice(VideoPosterClickListener listener, View v, JoinPoint joinPoint) {
        MovieDetailVideoController.handleVideoClick(listener.controller, listener.data, v);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart clickPoint;

    static {
        Factory factory = new Factory("MovieDetailVideoController.java", VideoPosterClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MovieDetailVideoController$2", "android.view.View", "v", "", "void"), 45);
    }
}
