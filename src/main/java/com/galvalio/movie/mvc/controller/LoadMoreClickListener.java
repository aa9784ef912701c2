/*
 * Handles taps on the information list's load-more footer by passing an around closure to the
 * event dispatcher, between trace enter and exit calls. When the closure runs, it makes the header
 * controller append the next page to the list view this listener was built with.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.view.FixHeightListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LoadMoreClickListener implements View.OnClickListener {
    final MovieDetailHeaderController owner;
    final FixHeightListView listView;
    LoadMoreClickListener(MovieDetailHeaderController owner, FixHeightListView listView) {
        super();
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(LoadMoreClickListener.clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(
                new LoadMoreClickClosure(new Object[] {this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * This field must stay above the static block, because its null initializer runs in textual
     * order and the block then fills it with the onClick signature.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        LoadMoreClickListener.createJoinPoint();
    }

    private static void createJoinPoint() {
        Factory factory = new Factory("MovieDetailHeaderController.java", LoadMoreClickListener.class);
        LoadMoreClickListener.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.movie.mvc.controller.MovieDetailHeaderController$1", "android.view.View", "v", "", "void"), 93);
    }

    /**
     * Ignores the view and the join point, because all the state it needs comes from the
     * listener's owner and list view.
     */
    static final void handleLoadMoreClick(LoadMoreClickListener listener, View v, JoinPoint joinPoint) {
        // 加载更多
        listener.owner.loadMoreInformation(listener.listView);
    }
}
