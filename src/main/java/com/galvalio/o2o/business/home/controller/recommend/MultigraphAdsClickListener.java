/*
 * Handles a tap on the home three-image ad card through the same around-closure path as the movie
 * listener. onClick wraps this listener, the view and a JoinPoint in a
 * RecommendMultigraphAdsClickClosure and passes it to EventDispatcher.aroundClick, whose run calls
 * back into handleClick. handleClick fires every click-report URL in the model, opens the ad's
 * link through AdvertiseProcessor and records a tracking event. No debounce check is made, so each
 * dispatched click repeats all three steps.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.o2o.business.home.model.recommend.RecommendMultigraphAdsModel;
import com.galvalio.o2o.business.home.request.RawUrlRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MultigraphAdsClickListener implements View.OnClickListener {

    final RecommendMultigraphAdsController controller;
    /**
     * Supplies the click URLs, link type and content, commercial flag, position and impression id
     * that handleClick reads.
     */
    final RecommendMultigraphAdsModel model;

    MultigraphAdsClickListener(RecommendMultigraphAdsController controller, RecommendMultigraphAdsModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Null until the static block fills it; each onClick combines it with this listener and the
     * view into a runtime JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendMultigtaphAdsController.java", MultigraphAdsClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.controller.recommend.RecommendMultigtaphAdsController$1",
                "android.view.View", "v", "", "void"), 34);


    }

    static final void handleClick(MultigraphAdsClickListener multigraphAdsClickListener, View view, JoinPoint joinPoint) {
        // Sends one request per listed URL, built and executed in list order. An empty list sends
        // nothing and goes straight on to the link handling.
        for (String uri : multigraphAdsClickListener.model.getClickList()) {
            RawUrlRequest rawUrlRequest = new RawUrlRequest(uri);
            rawUrlRequest.build().execute();
        }
        // The two branches differ only in the last processUrlSort argument: false for commercial
        // ads, true for all others.
        if (multigraphAdsClickListener.model.isCommercial()) {
            AdvertiseProcessor.getInstance().processUrlSort(view.getContext(),
                    multigraphAdsClickListener.model.getCreationLinkType(),
                    multigraphAdsClickListener.model.getCreationLinkContent(),
                    false);
        } else {
            AdvertiseProcessor.getInstance().processUrlSort(view.getContext(),
                    multigraphAdsClickListener.model.getCreationLinkType(),
                    multigraphAdsClickListener.model.getCreationLinkContent(),
                    true);
        }
        // The position is joined to an empty string, so position 2 is sent as "2" together with
        // the impression id.
        HomeTrackUtils.trackDiscoverAdClick("" + multigraphAdsClickListener.model.getPosition(), multigraphAdsClickListener.model.getImpressionId());

    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(MultigraphAdsClickListener.joinPoint,
                    this, this, view);
            // The array order (listener, view, joinPoint) must match the casts in
            // RecommendMultigraphAdsClickClosure.run.
            EventDispatcher.getInstance()
                    .aroundClick(new RecommendMultigraphAdsClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648
                    ));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the advice or from handleClick passes out unchanged, and
            // onClickEventExit is skipped in that case.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice chain without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
