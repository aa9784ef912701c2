/*
 * Handles taps on a live-stream card. onClick builds a join point for the tap, wraps the listener,
 * view and join point in LiveClickClosure and hands it to EventDispatcher.aroundClick between
 * NBSEventTraceEngine enter and exit calls. The closure invokes static handleClick. After a
 * ClickDebouncer check, handleClick records the tap and routes to the play-room address built by
 * the owning RecommendLiveController.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendLiveItemModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendLiveController$2 implements View.OnClickListener {

    /**
     * Static description of onClick shared by every instance. The static initializer fills it
     * before first use.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Kept so that handleClick can call buildPlayRoomUrl on the controller that bound this card.
     */
    final RecommendLiveController controller;
    final RecommendLiveItemModel data;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, view, clickJoinPoint};
            // the closure calls handleClick when the aspect proceeds
            dispatcher.aroundClick(new LiveClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(RecommendLiveController$2 listener, View view, JoinPoint joinPoint) {
        // Returning early skips both the tracking event and the navigation.
        if (!ClickDebouncer.isIntervalElapsed()) {
            return;
        }
        HomeTrackUtils.trackDiscoverTvClick(listener.data.getAnchorId(), String.valueOf(listener.data.getPosition()));
        FFanRouter.route(view.getContext(), listener.controller.buildPlayRoomUrl(listener.data));
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendLiveController.java", RecommendLiveController$2.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendLiveController$2", "android.view.View", "v", "", "void"),
                61);
    }

    RecommendLiveController$2(RecommendLiveController controller, RecommendLiveItemModel data) {
        this.controller = controller;
        this.data = data;
    }

    /**
     * Rethrows the caught Throwable unchanged. Because the generic cast is unchecked, checked
     * exceptions pass out of onClick without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
