/*
 * Handles clicks on the left image of the resource pair. onClick brackets the work with NBS trace
 * enter and exit calls, builds a join point from the shared static part, and passes a
 * LeftResourceClosure holding this listener, the view and that join point to
 * EventDispatcher.aroundClick. The closure's run calls performClick. performClick logs an activity
 * statistic, then opens the first creation's link through FFanRouter or AdvertiseUrlProcessor.
 */
package com.galvalio.movie.home.mvc.controller;

import android.view.View;

import com.galvalio.basecore.h5.AdvertiseUrlProcessor;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.home.stat.MovieHomeStatistics;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * 左资源位
 */
@NBSInstrumented
class HomeMovieHeadLeftResourceClickListener implements View.OnClickListener {

    /**
     * Set once in the static block before any click and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final HomeMovieHeadController controller;
    /**
     * Creation and impression lists from the controller; only element 0 of each is read. The
     * controller attaches this listener only when creations is non-empty and the impression list
     * has at least two entries.
     */
    final List creations;
    final List impressionList;

    HomeMovieHeadLeftResourceClickListener(HomeMovieHeadController controller, List creations, List impressionList) {
        this.controller = controller;
        this.creations = creations;
        this.impressionList = impressionList;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // The state array order (listener, view, join point) must match the casts in
        // LeftResourceClosure.run.
        EventDispatcher.getInstance().aroundClick((new LeftResourceClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648)));
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Unlike the right-side listeners, this reads the link text from creation 0 at click time
     * instead of storing it. If the text contains any of the three in-app scheme strings, the
     * router opens it. Otherwise the URL processor receives the link type, the link content, and a
     * flag that is true when impression 0 is not commercial.
     */
    static final void performClick(HomeMovieHeadLeftResourceClickListener listener, View v, JoinPoint jointPoint) {
        MovieHomeStatistics.logMovieHomeActivity();

        String creationLinkContent = ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkContent();
        if (creationLinkContent.contains(GalvalioScheme.WANDAAPP.getString())
                || creationLinkContent.contains(GalvalioScheme.WANDAAPP_GALVALIO.getString())
                || creationLinkContent.contains(GalvalioScheme.WANDA_GALVALIO_APP.getString())) {
            FFanRouter.route(v.getContext(), ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkContent());
        } else {
            AdvertiseUrlProcessor.getInstance().processUrlSort(v.getContext(), ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkType(),
                    ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkContent(), !((AdCommercialImpressionModel) listener.impressionList.get(0)).isCommerial());
        }
    }

    /**
     * Builds the method-execution static part for onClick (public, one View parameter v, returning
     * void) that every join point of this class uses.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("HomeMovieHeadController.java", HomeMovieHeadLeftResourceClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.home.mvc.controller.HomeMovieHeadController$4", "android.view.View", "v", "", "void"), 181);
    }

    static {
        initStaticPart();
    }
}
