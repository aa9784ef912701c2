/*
 * Handles taps on a news item: onClick records a trace enter and exit around building an AspectJ
 * join point and handing a NewsItemClickClosure to EventDispatcher's aroundClick. The closure,
 * when run, calls handleClick, which routes by the item's type. The static join-point part is
 * created once in a static block, so it exists before any click.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.NewsItemModel;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.laboratory.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class NewsItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NewsItemController.java", NewsItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.NewsItemController$1", "android.view.View", "v", "", "void"), 51);
    }

    /**
     * Both are captured per bind; only the model is read in handleClick.
     */
    final NewsItemController controller;
    final NewsItemModel model;

    NewsItemClickListener(NewsItemController controller, NewsItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point names this listener as both this and target, with the clicked view as
            // its single argument.
            JoinPoint voiceAide_onClickForA_aroundBodyLinkClosure = Factory.makeJP(clickJoinPoint, this, this, view);
            // Whether handleClick runs is up to aroundClick, which receives the closure rather
            // than the handler being called directly.
            EventDispatcher.getInstance().aroundClick(new NewsItemClickClosure(new Object[]{this, view, voiceAide_onClickForA_aroundBodyLinkClosure}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Opens the clicked news item according to its type.
    static final void handleClick(NewsItemClickListener newsItemClickListener, View view, JoinPoint joinPoint){
        NewsItemModel newsItemModel = newsItemClickListener.model;
        // Comparing against the literal keeps a null type from throwing; any type other than these
        // two does nothing.
        if("cmsNews".equals(newsItemModel.getType())){
            FFanRouter.route(view.getContext(), newsItemModel.getUrl());
        }else if("caprice".equals(newsItemModel.getType())){
            HomeService.getHomeService().getRouter().openDetail(view.getContext(), newsItemModel.getId());
            // Only the caprice branch records a laboratory stat, after opening the detail by id.
            LaboratoryStats.trackAiFunction(ResourceUtils.getString(com.mirero.galvalio.laboratory.R.string.voice_aide_event_caprice));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged, checked or not;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }
}
