/*
 * Handles a tap on a top-ranked user by passing it through the event dispatcher's around-click
 * advice. onClick packs listener, view and a join point into a TopMasterClickClosure for
 * EventDispatcher.aroundClick. When the closure runs, handleClickBody opens that user's blog page
 * and records a ranking click, both keyed by the user's puid.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.TopMasterModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TopMasterClickListener implements View.OnClickListener {

    final TopMasterController controller;
    final TopMasterModel topMaster;

    TopMasterClickListener(TopMasterController controller, TopMasterModel topMaster) {
        this.controller = controller;
        this.topMaster = topMaster;
    }

    static final void handleClickBody(TopMasterClickListener c, View view,
                                      JoinPoint joinPoint) {
        // Unlike the store listeners there is no debounce check, so every tap that reaches this
        // body starts the page; the context comes from the clicked view.
        CommonBlogActivity.start(view.getContext(), c.topMaster.getPuid());
        HomeTrackUtils.trackMapRankKolClick(c.topMaster.getPuid());
    }

    /**
     * Kept null in its initializer so the later static block's assignment is the one that remains.
     */
    private static JoinPoint.StaticPart pointcut = null;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point names this listener as both this and target, with the clicked view as
            // its only argument.
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            EventDispatcher.getInstance().aroundClick(new TopMasterClickClosure(
                    new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow rethrows the caught Throwable unchanged; its RuntimeException return type
            // only lets this line compile.
            throw rethrow(throwable);
        }
    }

    // rethrows the advice's throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initPointcuts() {
        Factory factory = new Factory("TopMasterController.java",
                TopMasterClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.home.controller.TopMasterController$1",
                "android.view.View", "v", "", "void"), 41);
    }

    static {
        initPointcuts();
    }
}
