/*
 * Handles a tap on an item inside the feedback popup that a movie card's "more" image opens.
 * onClick reports entry and exit to NBSEventTraceEngine and builds an AspectJ join point from the
 * shared static part. It then hands EventDispatcher.aroundClick a closure over {listener, view,
 * join point}. onClickBody tells the card's index callback which position was chosen, then
 * dismisses the popup. Callback and position are read through parent.movieView at click time, so
 * they reflect the latest setIndexCallback and onItemChanged calls.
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
class RecommendMovieView$1$1 implements android.view.View.OnClickListener {
    /**
     * Filled by the static block below; the null initializer runs first because it appears earlier
     * in the class, so the static block must stay after this declaration.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RecommendMovieView$1 parent;
    final FeedbackPopup popup;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RecommendMovieView.java", RecommendMovieView$1$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendMovieView$1$1",
                "android.view.View", "v", "", "void"), 98);
    }

    RecommendMovieView$1$1(RecommendMovieView$1 parent, FeedbackPopup popup) {
        this.parent = parent;
        this.popup = popup;
    }

    // Original click body; invoked through the around-advice closure.
    static final void onClickBody(RecommendMovieView$1$1 listener, View v, JoinPoint joinPoint) {
        // With no callback set, the tap only closes the popup.
        if(listener.parent.movieView.callback != null) {
            listener.parent.movieView.callback.onIndexSelected(listener.parent.movieView.position);
        }

        listener.popup.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // this is passed as both the executing object and the target, and v is the single
            // argument, matching the one-parameter onClick signature registered in
            // initStaticParts.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order listener, view, join point matches the parameters of onClickBody.
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new MoviePopupClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * T is erased, so the cast does nothing at run time and the caught throwable, checked or not,
     * leaves onClick unchanged; the RuntimeException return type only lets the caller write throw
     * in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
