/*
 * Each click is bracketed by the trace engine's enter and exit calls and packed, with a join
 * point, into a StoreMovieHotFilmSecondClickClosure passed to EventDispatcher.aroundClick. That
 * closure later calls handleClick with this listener. The owning view and the banner item are both
 * fixed when the listener is built. The static join point part is created once, when the class
 * loads.
 */
package com.galvalio.movie.home.view;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.home.model.StoreMovieHotFilmModel;
import com.galvalio.movie.home.stat.MovieHomeStatistics;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a banner item; logs the event, then passes the item's scene, or its link when
 * the scene is empty, to StoreMovieHotFilmView.openLink.
 */
@NBSInstrumented
class StoreMovieHotFilmView$2 implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        try
        {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Pairs the shared static part with this listener as this and target, and the clicked
            // view as the argument.
            JoinPoint joinpoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The array order must match the casts in StoreMovieHotFilmSecondClickClosure.run.
            EventDispatcher.getInstance().aroundClick((new StoreMovieHotFilmSecondClickClosure(new Object[] {
                this, v, joinpoint
            })).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally. A throwable skips it and is rethrown
            // unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    final StoreMovieHotFilmView hotFilmView;
    final StoreMovieHotFilmModel.HotMovieBannerItem item;

    static final void handleClick(StoreMovieHotFilmView$2 listener, View view, JoinPoint joinpoint)
    {
        MovieHomeStatistics.logPubMovieLive();
        // TextUtils.isEmpty is true for null and for "". For example, scene "" with link "L" opens
        // "L", while a non-empty scene "S" opens "S" even when a link is set.
        if (TextUtils.isEmpty(listener.item.getScene()))
        {
            StoreMovieHotFilmView.openLink(listener.hotFilmView, listener.item.getLink());
        } else
        {
            StoreMovieHotFilmView.openLink(listener.hotFilmView, listener.item.getScene());
        }
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("StoreMovieHotFilmView.java", StoreMovieHotFilmView$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.home.view.StoreMovieHotFilmView$2", "android.view.View", "v", "", "void"), 165);
    }

    StoreMovieHotFilmView$2(StoreMovieHotFilmView view, StoreMovieHotFilmModel.HotMovieBannerItem bannerItem)
    {
        hotFilmView = view;
        item = bannerItem;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * The initializer runs first and leaves null, then the static block below replaces it, so both
     * must stay in this order.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static 
    {
        initJoinPoints();
    }
}
