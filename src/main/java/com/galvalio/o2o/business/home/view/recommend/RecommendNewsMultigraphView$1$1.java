/*
 * Handles a tap inside the feedback popup opened from a multi-image news card. onClick brackets
 * the work with NBSEventTraceEngine enter and exit calls and passes EventDispatcher.aroundClick a
 * closure holding {listener, view, join point}. When the card has an index callback, onClickBody
 * submits feedback keyed by the bound news model's type and id, then reports the card's position.
 * In either case it dismisses the popup. All of these values are read from parent.newsView at
 * click time.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.FeedbackTracker;
import com.galvalio.o2o.business.home.view.FeedbackPopup;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendNewsMultigraphView$1$1 implements android.view.View.OnClickListener {
    /**
     * Filled by the static block below; it must stay after this declaration so the null
     * initializer runs first and is then replaced.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RecommendNewsMultigraphView$1 parent;
    final FeedbackPopup popup;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RecommendNewsMultigraphView.java",
                RecommendNewsMultigraphView$1$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendNewsMultigraphView$1$1",
                "android.view.View", "v", "", "void"), 80);
    }

    RecommendNewsMultigraphView$1$1(RecommendNewsMultigraphView$1 parent, FeedbackPopup popup) {
        this.parent = parent;
        this.popup = popup;
    }

    // Original click body; invoked through the around-advice closure.
    static final void onClickBody(RecommendNewsMultigraphView$1$1 listener, View v, JoinPoint joinPoint) {
        // Feedback is submitted only when a callback exists; without one the tap just closes the
        // popup.
        if(listener.parent.newsView.callback != null) {
            // newsModel is set only by onItemChanged, so the card must be bound before the popup
            // is used, or this line throws NullPointerException.
            FeedbackTracker.submitFeedback(listener.parent.newsView.newsModel.getSectype(), listener.parent.newsView.newsModel.getNewsId());
            // Runs after the feedback is submitted, so the tracker has the item before the list
            // reacts to the selection.
            listener.parent.newsView.callback.onIndexSelected(listener.parent.newsView.position);
        }

        listener.popup.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Same order as the parameters of onClickBody: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new MultigraphPopupClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The erased cast lets a checked throwable leave onClick without wrapping; the return type
     * exists only so the call site can use throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
