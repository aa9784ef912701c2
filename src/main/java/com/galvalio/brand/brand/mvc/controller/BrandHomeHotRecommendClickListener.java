/*
 * Handles clicks on one hot-recommend ad image. onClick brackets the dispatch with the trace
 * engine's enter and exit calls and passes the event dispatcher a
 * BrandHomeHotRecommendClickClosure holding this listener, the view and a join point; that
 * closure's run calls processClick. processClick looks up the creation at the impression's
 * position and asks AdvertiseProcessor to handle its link type and content. It then records the
 * banner statistic with the 1-based slot index.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 * 广告条点击事件
 * 
 */
@NBSInstrumented
class BrandHomeHotRecommendClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * The impression whose creation list is indexed by its own getPosition().
     */
    final AdCommercialImpressionModel adModel;
    /**
     * The 1-based slot number as text, set by the controller's loop. For example, the third image
     * gets "3".
     */
    final String index;
    final BrandHomeHotRecommendController controller;

    BrandHomeHotRecommendClickListener(BrandHomeHotRecommendController controller, AdCommercialImpressionModel adModel, String index) {
        this.controller = controller;
        this.adModel = adModel;
        this.index = index;
    }

    // the click is routed through the event dispatcher's around advice
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(
                    new BrandHomeHotRecommendClickClosure(new Object[] { this, v, Factory.makeJP(joinPoint, this, this,
                            v) }).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void processClick(BrandHomeHotRecommendClickListener adapter, View v,
            JoinPoint join) {
        // getPosition() must be a valid index into getCreations(), or get throws. The same
        // creation is looked up twice, once for the link type and once for the link content.
        AdvertiseProcessor.getInstance().processUrlSort(v.getContext(),
                adapter.adModel.getCreations().get(adapter.adModel.getPosition()).getCreationLinkType(),
                adapter.adModel.getCreations().get(adapter.adModel.getPosition()).getCreationLinkContent());
        // The first statistic argument is always the empty string; only the slot index varies.
        BrandStatHelper.trackBrandRecomFixBanner("", adapter.index);
    }

    // static join point describing onClick for the woven advice
    static {
        Factory factory = new Factory("BrandHomeHotRecommendController.java", BrandHomeHotRecommendClickListener.class);
        // Built once at class load; every click reuses it through Factory.makeJP.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "", "android.view.View", "", "", "void"), 57);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable, checked ones included, without
        // wrapping.
        throw (T) thrown;
    }
}
