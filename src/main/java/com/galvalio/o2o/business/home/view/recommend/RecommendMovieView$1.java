/*
 * Listens for taps on a movie card's "more" image and opens a feedback popup anchored to it.
 * onClick wraps the work in trace-engine enter and exit calls and routes it through
 * EventDispatcher.aroundClick, with a closure holding {listener, view, join point}. onClickBody
 * builds a FeedbackPopup from the tapped view's context and gives it a RecommendMovieView$1$1 that
 * keeps both this listener and the popup, then shows it. Each tap creates a new popup.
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
class RecommendMovieView$1 implements android.view.View.OnClickListener {
    /**
     * Set once by the static block below, which must stay after this declaration so the null
     * initializer does not overwrite it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RecommendMovieView movieView;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RecommendMovieView.java", RecommendMovieView$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendMovieView$1",
                "android.view.View", "v", "", "void"), 94);
    }

    RecommendMovieView$1(RecommendMovieView movieView) {
        this.movieView = movieView;
    }

    // Original click body; invoked through the around-advice closure.
    static final void onClickBody(RecommendMovieView$1 listener, View v, JoinPoint joinPoint) {
        // Built from the tapped view's context, so the popup is tied to the same window as the
        // card.
        FeedbackPopup popup = new FeedbackPopup(v.getContext());
        // The inner listener needs the popup to dismiss it after a choice, and this listener to
        // reach the card's callback and position.
        popup.setClickListener(new RecommendMovieView$1$1(listener, popup));
        popup.showAnchoredTo(v);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // this serves as both the executing object and the target, and v is the one argument,
            // as in the signature registered in initStaticParts.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new MovieMoreClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Because of erasure the cast is unchecked, so any caught throwable is rethrown as is; the
     * return type exists only so the call can follow throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
