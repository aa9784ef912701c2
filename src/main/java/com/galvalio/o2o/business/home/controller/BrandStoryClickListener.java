/*
 * Handles a tap on a brand-story item by opening the item's detail page in a web client and
 * recording a click event. A static join point that describes onClick is built once, when the
 * class loads. Each click wraps the listener, the view and a fresh join point in a
 * BrandStoryClickClosure and hands it to EventDispatcher.aroundClick, so the real work in
 * performClick is reached through the closure's run. NBSEventTraceEngine calls bracket the
 * dispatch, and anything thrown is passed on unchanged.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.o2o.business.home.model.BrandStoryModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandStoryClickListener implements View.OnClickListener {

    /**
     * Static part of the onClick execution join point
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Runs once at class load, so every onClick finds clickJoinPoint already set.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpf = new Factory("BrandStoryController.java",
                BrandStoryClickListener.class);
        clickJoinPoint = jpf.makeSJP("method-execution",
                jpf.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.home.controller.BrandStoryController$1", "android.view.View", "v", "",
                        "void"),
                34);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is both the this object and the target of the join point, and the
            // clicked view is its only argument.
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this,
                    this, view);
            EventDispatcher.getInstance()
                    .aroundClick(
                            new BrandStoryClickClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally. On a throw this exit trace call is
            // skipped and the catch below rethrows.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The throw keyword only tells the compiler that this branch ends. rethrow itself
            // throws the original throwable, so callers see the same exception type.
            throw rethrow(throwable);
        }
    }

    // Passes on whatever the advice throws, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final BrandStoryController controller;
    final BrandStoryModel model;

    BrandStoryClickListener(BrandStoryController controller, BrandStoryModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Does the click's work once the closure runs. It opens the model's detail URL in an H5 web
     * client built on the view's context, then tracks the click with the model id and the model's
     * position turned into a string.
     */
    final static void performClick(BrandStoryClickListener listener, View view,
                                   JoinPoint jp) {
        H5Service.getH5Service().createWebClient(view.getContext()).url(listener.model.getDetailUrl()).open();
        HomeTrackUtils.trackBrandStoryListClick(listener.model.getId(), listener.model.getPosition() + "");
    };
}
