/*
 * Handles a click in ParkBottomFragment by opening a public service through the handler of the
 * PublicServiceService singleton, with the clicked view's context, and tracking a stat event.
 * onClick brackets the work with NBSEventTraceEngine enter and exit. It builds an AspectJ join
 * point from the static part created at class load and gives a CwzClickClosure over listener, view
 * and join point to EventDispatcher's aroundClick.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.aj.PublicServiceService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkBottomFragment$7 implements View.OnClickListener {
    /**
     * Set by the static block at class load, so onClick never builds a join point from an unset
     * static part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ParkBottomFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ParkBottomFragment.java", ParkBottomFragment$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkBottomFragment$7",
                "android.view.View", "view", "", "void"), 186);
    }

    ParkBottomFragment$7(ParkBottomFragment parkBottomFragment) {
        fragment = parkBottomFragment;
    }

    // Actual click handling, run by the click closure through the event dispatcher
    static final void onClickBody(ParkBottomFragment$7 clickListener, View view, JoinPoint joinPoint) {
        // The view's own context is used, so the fragment and its listener are not involved in
        // this handler.
        Context context = view.getContext();
        if (context != null) {
            // The handler is fetched from the singleton on every click, so whichever handler is
            // current at that moment receives the open call.
            PublicServiceService.getInstance().getHandler().open(context);
            StatHelper.trackEvent("PARK_PARKPINDEX_CWZ");
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The array order is listener, view, join point, matching onClickBody.
            Object[] args = {
                this, view, joinPoint
            };
            CwzClickClosure cwzClickClosure = new CwzClickClosure(args);
            dispatcher.aroundClick(cwzClickClosure.linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The inferred RuntimeException lets any Throwable, checked or not, leave onClick unchanged.
     * The method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
