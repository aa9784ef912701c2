/*
 * Handles a tap on the "more" control of a recommended-buy row. onClick brackets the tap with
 * trace-engine calls, builds an AspectJ join point and hands a RecommendBuyClick5Closure to the
 * shared EventDispatcher, which reaches onClickBody through it. The body opens FindQualityActivity
 * and then logs the tap.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.FindQualityActivity;
import com.galvalio.o2o.business.home.model.recommend.RecommendBuyModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendBuyClick5Listener implements View.OnClickListener {
    final RecommendBuyController controller;
    final RecommendBuyModel model;

    RecommendBuyClick5Listener(RecommendBuyController controller, RecommendBuyModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // onClickStaticPart must already be set by the static block, which happens at class
            // load.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // the click body runs through the closure so the dispatcher can wrap it
            dispatcher.aroundClick(new RecommendBuyClick5Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so an exception from the dispatch leaves unwrapped and
            // onClickEventExit is skipped.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(RecommendBuyClick5Listener recommendBuyClick5Listener, View v, JoinPoint joinPoint) {
        // There is no debounce check here, and the activity is started before tracking, so a
        // failing launch skips the tracking call. Only position is read from the model.
        FindQualityActivity.launch(v.getContext());
        HomeTrackUtils.trackDiscoverPromoMoreClick("" + recommendBuyClick5Listener.model.getPosition());
    }

    // join point metadata for the woven onClick
    static {
        // Runs once at class load, before any click uses onClickStaticPart.
        Factory factory = new Factory("RecommendBuyController.java", RecommendBuyClick5Listener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendBuyController$5", "android.view.View", "v", "", "void"), 93);
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * Generic erasure makes the cast unchecked, so the original throwable propagates as-is while
     * callers can still write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
