/*
 * Opens the photo explorer when the loaded poster is tapped. onClick brackets the work with
 * NBSEventTraceEngine enter and exit calls. Between them it passes ClickEventAspect a
 * PhotoClickClosure built from this listener, the view and a join point for onClick(View). That
 * closure calls onClickAdvice, which starts FilmDetailPhotoExplorActivity at index 0 with the
 * photo list supplied by PosterImageLoadedListener.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.galvalio.movie.activity.FilmDetailPhotoExplorActivity;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

@NBSInstrumented
/*package*/ class PhotoClickListener implements android.view.View.OnClickListener {
    final PosterImageLoadedListener imageListener;
    final ArrayList<FilmPhotoListItemModel> photos;
    /*package*/ PhotoClickListener(PosterImageLoadedListener posterImageLoadedListener, ArrayList<FilmPhotoListItemModel> list) {
        imageListener = posterImageLoadedListener;
        photos = list;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ClickEventAspect.aspectOf().aroundClick(new PhotoClickClosure(new Object[]{this, v, Factory.makeJP(clickPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }

    static final void onClickAdvice(PhotoClickListener listener, View v, JoinPoint joinPoint) {
        // Index 0 is the only entry, since PosterImageLoadedListener builds a one-item list
        // holding the main poster.
        FilmDetailPhotoExplorActivity.start(v.getContext(), null, null, listener.photos, 0);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart clickPoint;

    static {
        Factory factory = new Factory("MovieDetailInfoController.java", PhotoClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MovieDetailInfoController$2$1", "android.view.View", "v", "", "void"), 142);
    }
}
