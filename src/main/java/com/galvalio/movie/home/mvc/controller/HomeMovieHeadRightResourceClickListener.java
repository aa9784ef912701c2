/*
 * Handles clicks on the right image of the resource pair. onClick brackets the work with NBS trace
 * calls and passes a RightResourceClosure holding this listener, the view and a join point to
 * EventDispatcher.aroundClick, whose closure run calls performClick. performClick logs an
 * information statistic. It then routes creation 0's link through FFanRouter when the stored link
 * text holds an in-app scheme, and through AdvertiseUrlProcessor otherwise. The static part is
 * built in the static block before any click.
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
 * 右资源位
 */
@NBSInstrumented
class HomeMovieHeadRightResourceClickListener implements View.OnClickListener {

    /**
     * Set once in the static block and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final HomeMovieHeadController controller;
    /**
     * Link content of creation 0, captured when the controller bound the view. performClick tests
     * this stored value but routes with the content it reads from creation 0 again.
     */
    final String creationLinkContent;
    final List creations;
    /**
     * The whole left-resource impression list, at least two long when attached. performClick reads
     * index 1, the impression this right image shows.
     */
    final List impressionList;

    HomeMovieHeadRightResourceClickListener(HomeMovieHeadController controller, String creationLinkContent, List creations, List impressionList) {
        this.controller = controller;
        this.creationLinkContent = creationLinkContent;
        this.creations = creations;
        this.impressionList = impressionList;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // The state order listener, view, join point must match the casts in
        // RightResourceClosure.run.
        EventDispatcher.getInstance().aroundClick((new RightResourceClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648)));
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The commercial flag comes from impression 1, not 0. For example, when impression 1 is
     * commercial, the processor gets false. A null stored link makes contains throw.
     */
    static final void performClick(HomeMovieHeadRightResourceClickListener listener, View v, JoinPoint jointPoint) {
        MovieHomeStatistics.logMovieHomeInformation();
        String creationLinkContent = listener.creationLinkContent;
        if (creationLinkContent.contains(GalvalioScheme.WANDAAPP.getString())
                || creationLinkContent.contains(GalvalioScheme.WANDAAPP_GALVALIO.getString())
                || creationLinkContent.contains(GalvalioScheme.WANDA_GALVALIO_APP.getString())) {
            FFanRouter.route(v.getContext(), ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkContent());
        } else {
            AdvertiseUrlProcessor.getInstance().processUrlSort(v.getContext(), ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkType(),
                    ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkContent(), !((AdCommercialImpressionModel) listener.impressionList.get(1)).isCommerial());
        }
    }

    /**
     * Builds the method-execution static part for onClick (public, one View parameter v, returning
     * void).
     */
    private static void initStaticPart() {
        Factory factory = new Factory("HomeMovieHeadController.java", HomeMovieHeadRightResourceClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.home.mvc.controller.HomeMovieHeadController$5", "android.view.View", "v", "", "void"), 204);
    }

    static {
        initStaticPart();
    }
}
