/*
 * Handles a tap on the first goods tile of a recommended-buy row. onClick brackets the tap with
 * trace-engine calls, builds an AspectJ join point and hands a RecommendBuyClick1Closure to the
 * shared EventDispatcher, which reaches onClickBody through it. When the shared debouncer allows
 * it, the body logs the promo click and opens the item's detail page in an H5 view.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendBuyModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendBuyClick1Listener implements View.OnClickListener {
    final RecommendBuyController controller;
    final RecommendBuyModel model;

    RecommendBuyClick1Listener(RecommendBuyController controller, RecommendBuyModel model) {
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
            dispatcher.aroundClick(new RecommendBuyClick1Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so an exception from the dispatch leaves unwrapped and
            // onClickEventExit is skipped.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(RecommendBuyClick1Listener recommendBuyClick1Listener, View v, JoinPoint joinPoint) {
        if (ClickDebouncer.isIntervalElapsed()) {
            // Needs at least one item in getData(); the promotion id and the goods id both come
            // from item 0, and position becomes text, for example 5 gives "5".
            HomeTrackUtils.trackDiscoverPromoClick(recommendBuyClick1Listener.model.getData().get(0).getPromotionId(), recommendBuyClick1Listener.model.getData().get(0).getId(), String.valueOf(recommendBuyClick1Listener.model.getPosition()));
            // The detail URL is resolved through H5Pages.DEFAULT_URL, then the fixed fspmid pair
            // is appended after an ampersand; the page opens with an empty title.
            H5Service.getInstance().with(v.getContext()).url(H5Pages.DEFAULT_URL.getUrl(recommendBuyClick1Listener.model.getData().get(0).getDetailUrl()) + "&fspmid=PUB_HOMEPAGE_DISCOVERPROMO").title("").start();
        }
    }

    // join point metadata for the woven onClick
    static {
        // Runs once at class load, before any click uses onClickStaticPart.
        Factory factory = new Factory("RecommendBuyController.java", RecommendBuyClick1Listener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendBuyController$1", "android.view.View", "v", "", "void"), 40);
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
