/*
 * Handles a tap on a recommended-ad card. onClick brackets the tap with trace-engine enter and
 * exit calls, builds an AspectJ join point, and hands a RecommendAdsClickClosure to the shared
 * EventDispatcher, which reaches onClickBody through that closure. The body checks the shared
 * click debouncer, then opens the ad's creation link, logs the click and sends the click-report
 * URL. The static join-point part is set when the class loads, before any onClick can use it.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendAdsModel;
import com.galvalio.o2o.business.home.request.RawUrlRequest;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendAdsClickListener implements View.OnClickListener {
    final RecommendAdsController controller;
    final RecommendAdsModel model;

    RecommendAdsClickListener(RecommendAdsController controller, RecommendAdsModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            // If aroundClick throws, onClickEventExit is skipped and the throwable goes to the
            // catch below unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // the click body runs through the closure so the dispatcher can wrap it
            dispatcher.aroundClick(new RecommendAdsClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this outer throw never completes; it only ends the
            // catch.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(RecommendAdsClickListener recommendAdsClickListener, View v, JoinPoint joinPoint) {
        // Only the tracking and the link opening are gated by the debouncer; a tap inside the
        // interval does nothing at all.
        if (ClickDebouncer.isIntervalElapsed()) {
            // Both branches pass the same link type and content; only the last flag differs, false
            // for commercial ads and true otherwise.
            if (recommendAdsClickListener.model.isCommercial()) {
                AdvertiseProcessor.getInstance().processUrlSort(v.getContext(), recommendAdsClickListener.model.getCreationLinkType(), recommendAdsClickListener.model.getCreationLinkContent(), false);
            } else {
                AdvertiseProcessor.getInstance().processUrlSort(v.getContext(), recommendAdsClickListener.model.getCreationLinkType(), recommendAdsClickListener.model.getCreationLinkContent(), true);
            }
            // Position is turned into text by concatenation, for example 3 gives "3".
            HomeTrackUtils.trackDiscoverAdClick("" + recommendAdsClickListener.model.getPosition(), recommendAdsClickListener.model.getImpressionId());
            // The click report is sent last, after the link is opened and the click is tracked.
            new RawUrlRequest(recommendAdsClickListener.model.getClickUrl()).build().execute();

        }
    }

    // join point metadata for the woven onClick
    static {
        // Runs once at class load, so onClickStaticPart is ready before the first click builds a
        // join point from it.
        Factory factory = new Factory("RecommendAdsController.java", RecommendAdsClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendAdsController$1", "android.view.View", "v", "", "void"), 33);
    }

    /**
     * Has no initializer, so the value assigned in the static block above is kept.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * Generic erasure makes the cast to T unchecked, so any throwable, checked or not, leaves
     * unwrapped; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
