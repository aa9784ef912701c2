/*
 * Handles a tap on the second goods tile of a recommended-buy row. onClick brackets the tap with
 * trace-engine calls, builds an AspectJ join point and hands a RecommendBuyClick2Closure to the
 * shared EventDispatcher, which reaches onClickBody through it. When the shared debouncer allows
 * it, the body logs the promo click and opens item 1's detail page in an H5 view.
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
class RecommendBuyClick2Listener implements View.OnClickListener {
    final RecommendBuyController controller;
    final RecommendBuyModel model;

    RecommendBuyClick2Listener(RecommendBuyController controller, RecommendBuyModel model) {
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
            dispatcher.aroundClick(new RecommendBuyClick2Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so an exception from the dispatch leaves unwrapped and
            // onClickEventExit is skipped.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(RecommendBuyClick2Listener recommendBuyClick2Listener, View v, JoinPoint joinPoint) {
        if (ClickDebouncer.isIntervalElapsed()) {
            // Needs at least two items; the promotion id comes from item 0 while the goods id
            // comes from item 1, and position becomes text, for example 5 gives "5".
            HomeTrackUtils.trackDiscoverPromoClick(recommendBuyClick2Listener.model.getData().get(0).getPromotionId(), recommendBuyClick2Listener.model.getData().get(1).getId(), String.valueOf(recommendBuyClick2Listener.model.getPosition()));
            // Opens item 1's detail URL, resolved through H5Pages.DEFAULT_URL, with the fixed
            // fspmid pair appended after an ampersand and an empty title.
            H5Service.getInstance().with(v.getContext()).url(H5Pages.DEFAULT_URL.getUrl(recommendBuyClick2Listener.model.getData().get(1).getDetailUrl()) + "&fspmid=PUB_HOMEPAGE_DISCOVERPROMO").title("").start();
        }
    }

    // join point metadata for the woven onClick
    static {
        // Runs once at class load, before any click uses onClickStaticPart.
        Factory factory = new Factory("RecommendBuyController.java", RecommendBuyClick2Listener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendBuyController$2", "android.view.View", "v", "", "void"), 55);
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
