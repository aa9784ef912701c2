/*
 * Handles taps on an ad slide. onClick reports the click to the NBS trace engine, builds an
 * AspectJ join point from the static part made at class load, and passes a closure to
 * EventDispatcher.aroundClick. When that closure runs, handleClick routes to the slide URL and
 * records a tracking event, unless ClickDebouncer rejects the click.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.advertise.view.AdCommercialItemView;
import com.galvalio.o2o.business.home.model.HomeIconsModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AdSlideClickListener implements View.OnClickListener {
    /**
     * Set once in the static initializer, and reused by every join point that onClick builds.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AdSlideBinder binder;
    final HomeIconsModel.DataBean.ListBean.SlidesBean slide;
    final AdCommercialItemView slideView;

    AdSlideClickListener(AdSlideBinder binder, HomeIconsModel.DataBean.ListBean.SlidesBean slide, AdCommercialItemView slideView) {
        this.binder = binder;
        this.slide = slide;
        this.slideView = slideView;
    }

    // Click body, run by the event dispatcher through the closure
    static final void handleClick(AdSlideClickListener listener, View view, JoinPoint joinPoint) {
        // Routing and tracking both sit behind the debounce check, so a click that the check
        // rejects does neither.
        if(ClickDebouncer.isIntervalElapsed()) {
            FFanRouter.route(view.getContext(), listener.slide.getUrl());
            // The slide view must carry an Integer under BasePagerAdapter.positionTagId. It is
            // sent as a decimal string, and the alias name fills both label arguments.
            HomeTrackUtils.trackTab2BannerClick("" + ((Integer) listener.slideView.getTag(BasePagerAdapter.positionTagId)).intValue(), listener.slide.aliasName, listener.slide.aliasName);
        }

    }
    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HomeResController.java", AdSlideClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.HomeResController$1", "android.view.View", "v", "", "void"), 43);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new AdSlideClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // This is reached only when nothing above threw. On a throwable it is skipped and the
            // throwable is rethrown unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the original throwable propagates as is.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
