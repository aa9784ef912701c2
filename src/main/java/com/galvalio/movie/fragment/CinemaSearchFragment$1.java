package com.galvalio.movie.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of CinemaSearchFragment: closes the search page. The click runs through
 * EventDispatcher.aroundClick via CinemaSearchClickAction.
 */
@NBSInstrumented
class CinemaSearchFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final CinemaSearchFragment fragment;

    static {
        Factory factory = new Factory("CinemaSearchFragment.java", CinemaSearchFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.movie.fragment.CinemaSearchFragment$1", "android.view.View", "v", "", "void"), 80);
    }

    CinemaSearchFragment$1(CinemaSearchFragment fragment) {
        this.fragment = fragment;
    }

    static final void finishSearchActivity(CinemaSearchFragment$1 listener, View v, JoinPoint joinPoint) {
        listener.fragment.finishSearch();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(
                new CinemaSearchClickAction(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }
}
