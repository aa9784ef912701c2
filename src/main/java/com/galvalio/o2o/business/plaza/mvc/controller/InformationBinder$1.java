/*
 * Handles a tap on one information card. onClick wraps the work in trace enter and exit calls and
 * passes an InformationClickClosure to EventDispatcher's click advice, which ends in onClickBody.
 * That body records the click with the item's index, id, type and tag, then routes to the item's
 * detail URL.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.model.PlazaInformationModel.Data.Information;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class InformationBinder$1 implements OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final InformationBinder binder;
    final Information item;
    /**
     * Holds the first tag chosen at bind time, or an empty string; the exposure event gets the
     * same value, so both events carry one tag.
     */
    final String tagValue;

    static {
        // Runs at class load, so onClickJoinPoint is set before onClick first calls makeJP.
        initJoinPoints();
    }

    InformationBinder$1(InformationBinder binder, Information item, String tagValue) {
        this.binder = binder;
        this.item = item;
        this.tagValue = tagValue;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PlazaInformationController.java", InformationBinder$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaInformationController$1",
                "android.view.View", "view", "", "void"), 37);
    }

    static final void onClickBody(InformationBinder$1 listener, View view, JoinPoint joinPoint) {
        PlazaDetailTracker.trackArticleArea(listener.item.index, listener.item.getId(), listener.item.getType(), listener.tagValue);
        // Tracking comes first, so the click is recorded before routing runs.
        FFanRouter.route(view.getContext(), listener.item.getDetailUrl());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // InformationClickClosure.run reads these by position: the listener first, then the
            // View, then the JoinPoint.
            Object[] state = {this, view, joinPoint};
            // The click body runs through the event aspect's around advice
            dispatcher.onClickAround(new InformationClickClosure(state).linkClosureAndJoinPoint(69648));
            // Skipped when the advice throws, because control jumps to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable leave as it is, whether it is checked or
        // not.
        throw (T) thrown;
    }
}
