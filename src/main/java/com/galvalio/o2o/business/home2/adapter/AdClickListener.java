/*
 * Handles a tap on a feed card that shows an ad: it opens the ad's link and reports the click.
 * onClick passes the tap through the click trace engine and the event dispatcher's around-click
 * hook, handing over this listener, the view and a join point built from the static part set up at
 * class load. dispatchClick does the ad work. Each step reads the model's first impression, so the
 * impression list must hold at least one entry.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.basecore.h5.AdvertiseUrlProcessor;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.request.TrackingRequestBuilder;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AdClickListener implements View.OnClickListener {

    final HomeFeedsAdapter homeFeedsAdapter;
    /**
     * Captured at bind time. The adapter builds a new listener on each ad bind, so a recycled card
     * follows the ad it currently shows.
     */
    final HomeFeedsItemModel model;

    AdClickListener(HomeFeedsAdapter homeFeedsAdapter, HomeFeedsItemModel model) {
        this.homeFeedsAdapter = homeFeedsAdapter;
        this.model = model;
    }


    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new AspectClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw is never reached. Writing it as a throw
            // lets checked exceptions from the dispatcher leave onClick unwrapped and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    static final void dispatchClick(AdClickListener adClickListener, View view, JoinPoint joinPoint2){
        // The creation used is the one at the impression's own position index. Commercial
        // impressions pass false as the last argument of processUrlSort and all others pass true;
        // the link type and content are the same in both cases.
        if (adClickListener.model.getImpressionList().get(0).isCommerial()) {
            AdvertiseUrlProcessor.getInstance().processUrlSort(view.getContext(), adClickListener.model.getImpressionList().get(0).getCreations().get(adClickListener.model.getImpressionList().get(0).getPosition()).getCreationLinkType(), adClickListener.model.getImpressionList().get(0).getCreations().get(adClickListener.model.getImpressionList().get(0).getPosition()).getCreationLinkContent(), false);
        } else {
            AdvertiseUrlProcessor.getInstance().processUrlSort(view.getContext(), adClickListener.model.getImpressionList().get(0).getCreations().get(adClickListener.model.getImpressionList().get(0).getPosition()).getCreationLinkType(), adClickListener.model.getImpressionList().get(0).getCreations().get(adClickListener.model.getImpressionList().get(0).getPosition()).getCreationLinkContent(), true);
        }






        HomeStatUtils.trackOriginalTabAdClick(adClickListener.model.getImpressionList().get(0).getImpressionId());

        // Only the first click-tracking URL is requested. A null or empty list skips the request.
        if (adClickListener.model.getImpressionList().get(0).getClickTracking() != null && adClickListener.model.getImpressionList().get(0).getClickTracking().size() > 0) {

            new TrackingRequestBuilder().setUrl(adClickListener.model.getImpressionList().get(0).getClickTracking().get(0)).build().execute();
        }
    }

    // Rethrows any throwable from the click advice without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** Aspect 内容 start **/
    private static JoinPoint.StaticPart joinPoint;


    static {
        initJoinPoint();
    }
    
    /**
     * Runs once from the static block, so joinPoint is set before any onClick passes it to
     * Factory.makeJP. The signature describes a public void onClick that takes one View.
     */
    private static void initJoinPoint(){
        Factory mJPF = new Factory("HomeFeedsAdapter.java", AdClickListener.class);
        joinPoint = mJPF.makeSJP("method-execution",
         mJPF.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter$5", "android.view.View", "v", "", "void"),
         243);
    }
    /** Aspect 内容 end **/
}
