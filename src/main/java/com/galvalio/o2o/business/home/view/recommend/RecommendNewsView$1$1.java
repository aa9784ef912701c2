/*
 * Handles a tap inside the feedback popup opened from a single-image news card. onClick brackets
 * the work with NBSEventTraceEngine enter and exit calls and gives EventDispatcher.aroundClick a
 * closure holding {listener, view, join point}. When the card's index callback is set, onClickBody
 * submits feedback with the bound news model's type and id, then reports the card's position. The
 * popup is dismissed in every case. These values come from parent.newsView at click time.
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
class RecommendNewsView$1$1 implements android.view.View.OnClickListener {
    /**
     * Assigned by the static block below, which must stay after this declaration so the null
     * initializer runs first and is then replaced.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RecommendNewsView$1 parent;
    final FeedbackPopup popup;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RecommendNewsView.java", RecommendNewsView$1$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendNewsView$1$1",
                "android.view.View", "v", "", "void"), 76);
    }

    RecommendNewsView$1$1(RecommendNewsView$1 parent, FeedbackPopup popup) {
        this.parent = parent;
        this.popup = popup;
    }

    // Original click body; invoked through the around-advice closure.
    static final void onClickBody(RecommendNewsView$1$1 listener, View v, JoinPoint joinPoint) {
        // Without a callback no feedback is sent and the tap only closes the popup.
        if(listener.parent.newsView.callback != null) {
            // Needs newsModel from onItemChanged; if the card was never bound, this line throws
            // NullPointerException.
            FeedbackTracker.submitFeedback(listener.parent.newsView.newsModel.getSecType(), listener.parent.newsView.newsModel.getNewsId());
            // Comes after the submission, so the feedback is recorded before the list handles the
            // selection.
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
            // The array order matches onClickBody's parameters: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new NewsPopupClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to erased T lets any caught throwable escape onClick as is.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
