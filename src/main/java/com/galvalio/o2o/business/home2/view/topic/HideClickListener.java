/*
 * Handles the close icon of the recommended-user card: it logs the click, marks the card dismissed
 * and hides it. onClick passes a closure holding the listener, the view and a new JoinPoint to
 * EventDispatcher.aroundClick, with NBSEventTraceEngine enter and exit calls around it.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 不再显示
 */
@NBSInstrumented
class HideClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart hideJoinPoint = null;

    final RecommendUserView recommendUserView;

    HideClickListener(RecommendUserView recommendUserView) {
        this.recommendUserView = recommendUserView;
    }

    static final void hide(HideClickListener listener, View v, JoinPoint joinPoint) {
        HomeStatTracker.clickMetabRecomAuthorClose();
        // Set before hiding, so any later RecommendUserView.setData call returns early and never
        // shows the card again.
        listener.recommendUserView.dismissed = true;
        // GONE, not INVISIBLE, so the card also gives up its layout space.
        listener.recommendUserView.getView().setVisibility(View.GONE);
    }

    static {
        initJoinPoints();
    }

    /**
     * Builds the descriptor once per class load; each tap pairs it with this listener and the
     * view.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendUserView.java", HideClickListener.class);
        hideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.view.topic.RecommendUserView$1", "android.view.View", "v", "", "void"), 99);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            final JoinPoint joinPoint = Factory.makeJP(hideJoinPoint, this,
                    this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            eventDispatcher.aroundClick(new RecommendUserFirstClickClosure(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows whatever the around advice throws, checked or not, unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so checked throwables pass through as they are.
        throw (T) thrown;
    }
}
