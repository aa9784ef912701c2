/*
 * Opens a feedback popup when a single-image news card's feedback view is tapped. onClick wraps
 * the work in trace-engine enter and exit calls and routes it through EventDispatcher.aroundClick
 * with a closure holding {listener, view, join point}. onClickBody builds a FeedbackPopup from the
 * tapped view's context and attaches a RecommendNewsView$1$1 holding this listener and the popup.
 * It then shows the popup anchored to the tapped view, creating a new one on every tap.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.view.FeedbackPopup;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendNewsView$1 implements android.view.View.OnClickListener {
    /**
     * Filled by the static block below, which must follow this declaration so the value is not
     * reset to null.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RecommendNewsView newsView;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RecommendNewsView.java", RecommendNewsView$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendNewsView$1",
                "android.view.View", "v", "", "void"), 72);
    }

    RecommendNewsView$1(RecommendNewsView newsView) {
        this.newsView = newsView;
    }

    // Original click body; invoked through the around-advice closure.
    static final void onClickBody(RecommendNewsView$1 listener, View v, JoinPoint joinPoint) {
        // Built from the tapped view's context, so the popup shows in the card's window.
        FeedbackPopup popup = new FeedbackPopup(v.getContext());
        // The inner listener needs the popup to dismiss it, and this listener to reach newsView's
        // callback, position and model.
        popup.setClickListener(new RecommendNewsView$1$1(listener, popup));
        popup.showAnchoredTo(v);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // this is the executing object and the target, and v is the only argument, matching
            // the signature built in initStaticParts.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new NewsFeedbackClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the caught throwable unchanged; the return type only lets the caller put throw
     * before the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
