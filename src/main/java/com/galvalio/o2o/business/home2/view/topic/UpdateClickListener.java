/*
 * Handles the change control of the recommended-user card. Each tap logs the click and starts a
 * RecommendUsersRequest. Its RecommendUserCallback passes the response back to
 * RecommendUserView.onDataLoaded. onClick passes a closure holding the listener, the view and a
 * new JoinPoint to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.api.RecommendUsersRequest;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 换一换
 */
@NBSInstrumented
class UpdateClickListener implements View.OnClickListener {

    /**
     * Null until the static block below fills it; the block must stay after this declaration.
     */
    private static JoinPoint.StaticPart updateJoinPoint = null;

    /**
     * Reached through RecommendUserCallback, which holds this listener rather than the view.
     */
    final RecommendUserView recommendUserView;

    UpdateClickListener(RecommendUserView recommendUserView) {
        this.recommendUserView = recommendUserView;
    }

    static final void update(UpdateClickListener listener, View v, JoinPoint joinPoint) {
        HomeStatTracker.clickMetabRecomAuthorChange();

        RecommendUsersRequest request = new RecommendUsersRequest();
        // A new callback is made on every tap. Each response that reaches onDataLoaded replaces
        // the shown users, so with several taps the last one handled wins.
        request.setDataCallback(new RecommendUserCallback(listener));
        request.build().start();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendUserView.java", UpdateClickListener.class);
        updateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.view.topic.RecommendUserView$2", "android.view.View", "v", "", "void"), 108);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            final JoinPoint joinPoint = Factory.makeJP(updateJoinPoint, this,
                    this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            eventDispatcher.aroundClick(new RecommendUserSecondClickClosure(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows whatever the around advice throws, checked or not, unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the throwable leaves onClick unchanged.
        throw (T) thrown;
    }
}
