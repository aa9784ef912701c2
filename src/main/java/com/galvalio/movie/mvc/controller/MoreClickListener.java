/*
 * Handles a tap on the recommendation card's more button by passing it through the EventDispatcher
 * click aspect. The static part for onClick is built once, when the class loads. Each tap makes a
 * join point, stores the listener, the view and the join point in a state array, and hands
 * aroundClick a WelfareMoreClickClosure. When the advice proceeds, dispatchClick records a fixed
 * stat event and then opens the recommendation list activity from the tapped view's context.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.movie.activity.MovieDaFeiRecommendActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MoreClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    final DaFeiRecommendController2 controller;

    static {
        initStaticPart();
    }

    // describes the onClick execution join point handed to the click aspect
    private static void initStaticPart() {
        Factory factory = new Factory("DaFeiRecommendController.java", MoreClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.DaFeiRecommendController$1", "android.view.View",
                "v", "", "void"), 51);
    }

    MoreClickListener(DaFeiRecommendController2 controller) {
        this.controller = controller;
    }

    static final void dispatchClick(MoreClickListener listener, View v, JoinPoint joinPoint) {
        MovieStatHelper.statEventNoParams("MOVIE_HOME_YMFLS_DFGJP_MORE");
        MovieDaFeiRecommendActivity.launch(v.getContext());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order must match the indices that WelfareMoreClickClosure.run casts back.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new WelfareMoreClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this unchecked cast throws the
        // original throwable unwrapped and never returns.
        throw (T) thrown;
    }
}
