/*
 * Handles taps on a live-stream topic card. onClick creates a join point, wraps the listener, view
 * and join point in LiveListClickClosure and gives it to EventDispatcher.aroundClick inside
 * NBSEventTraceEngine enter and exit calls. The closure calls static handleClick. After a
 * ClickDebouncer check, handleClick routes to the model's URL and then records the click.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendLiveListModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendLiveListController$1 implements View.OnClickListener {

    /**
     * Static description of onClick shared by all instances. The static initializer sets it before
     * any tap.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final RecommendLiveListController controller;
    /**
     * Model captured at bind. Its URL is the route target, and its position and id feed tracking.
     */
    final RecommendLiveListModel data;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, view, clickJoinPoint};
            // the closure calls handleClick when the aspect proceeds
            dispatcher.aroundClick(new LiveListClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendLiveListViewController.java", RecommendLiveListController$1.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendLiveListViewController$1", "android.view.View", "v", "", "void"),
                43);
    }

    RecommendLiveListController$1(RecommendLiveListController controller, RecommendLiveListModel data) {
        this.controller = controller;
        this.data = data;
    }

    static final void handleClick(RecommendLiveListController$1 listener, View view, JoinPoint joinPoint) {
        // A false result ends handling before both routing and tracking.
        if (!ClickDebouncer.isIntervalElapsed()) return;
        // Routing runs before tracking, so if route throws, the click is not tracked.
        FFanRouter.route(view.getContext(), listener.data.getUrl());
        HomeTrackUtils.trackDiscoverTvSubjectClick(String.valueOf(listener.data.getPosition()), listener.data.getId());
    }

    /**
     * Rethrows any caught Throwable as is. The unchecked cast lets checked exceptions leave
     * onClick undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
