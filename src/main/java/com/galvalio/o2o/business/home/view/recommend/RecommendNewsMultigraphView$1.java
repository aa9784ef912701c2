/*
 * Opens a feedback popup when a multi-image news card's feedback area is tapped. onClick wraps the
 * work in trace-engine enter and exit calls and passes EventDispatcher.aroundClick a closure
 * holding {listener, view, join point}. onClickBody creates a FeedbackPopup from the tapped view's
 * context and gives it a RecommendNewsMultigraphView$1$1 built from this listener and the popup.
 * It then shows the popup anchored to the tapped view. A new popup is made on every tap.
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
class RecommendNewsMultigraphView$1 implements android.view.View.OnClickListener {
    /**
     * Set by the static block below, which has to remain after this declaration so its value is
     * not reset to null.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RecommendNewsMultigraphView newsView;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RecommendNewsMultigraphView.java",
                RecommendNewsMultigraphView$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendNewsMultigraphView$1",
                "android.view.View", "v", "", "void"), 76);
    }

    RecommendNewsMultigraphView$1(RecommendNewsMultigraphView newsView) {
        this.newsView = newsView;
    }

    // Original click body; invoked through the around-advice closure.
    static final void onClickBody(RecommendNewsMultigraphView$1 listener, View v, JoinPoint joinPoint) {
        // The popup uses the tapped view's context, so it opens in the card's own window.
        FeedbackPopup popup = new FeedbackPopup(v.getContext());
        // The inner listener keeps the popup to dismiss it later, and this listener to reach
        // newsView's callback, position and model.
        popup.setClickListener(new RecommendNewsMultigraphView$1$1(listener, popup));
        popup.showAnchoredTo(v);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // this is both the executing object and the target, and v is the one argument, in line
            // with the signature built in initStaticParts.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new MultigraphFeedbackClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the caught throwable unchanged, whatever its type, because the cast to the erased T
     * is not checked.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
