/*
 * Handles a click on one control of ParkBottomFragment by having the host ParkActivity show more
 * and tracking a stat event. onClick does not do this work itself. It opens an NBSEventTraceEngine
 * trace and builds an AspectJ join point from the static part prepared at class load. It then
 * packs the listener, the view and that join point into an array and passes a BottomClickClosure
 * over them to the shared EventDispatcher's aroundClick, closing the trace afterwards.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.parking.activity.ParkActivity;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkBottomFragment$1 implements View.OnClickListener {
    /**
     * Set once by the static block when the class loads, so it is ready before the first onClick
     * passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ParkBottomFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ParkBottomFragment.java", ParkBottomFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkBottomFragment$1",
                "android.view.View", "v", "", "void"), 121);
    }

    ParkBottomFragment$1(ParkBottomFragment parkBottomFragment) {
        fragment = parkBottomFragment;
    }

    // Actual click handling, run by the click closure through the event dispatcher
    static final void onClickBody(ParkBottomFragment$1 clickListener, View v, JoinPoint joinPoint) {
        // getActivity() returns null when the fragment is not attached, and the check then skips
        // both the call and the tracking. The cast requires the host to be a ParkActivity.
        ParkActivity activity = (ParkActivity) clickListener.fragment.getActivity();
        if (activity != null) {
            activity.showMore();
            StatHelper.trackEvent("PARK_PARKPINDEX_MORE");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order is this, view, join point, which is the same order as the parameters of
            // onClickBody.
            Object[] args = {
                this, v, joinPoint
            };
            BottomClickClosure bottomClickClosure = new BottomClickClosure(args);
            dispatcher.aroundClick(bottomClickClosure.linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked or not, is
     * thrown as is without wrapping. The method never returns, and the throw in onClick exists
     * only for flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
