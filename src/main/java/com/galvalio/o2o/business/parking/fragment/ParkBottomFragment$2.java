/*
 * Handles a click on a second control of ParkBottomFragment by opening the parking coupon list
 * screen and tracking a stat event. onClick wraps that work in an NBSEventTraceEngine enter and
 * exit pair. In between, it builds an AspectJ join point from the static part created at class
 * load and passes a BottomSecondClickClosure over the listener, view and join point to
 * EventDispatcher's aroundClick.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.parking.activity.ParkingCouponListActivity;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkBottomFragment$2 implements View.OnClickListener {
    /**
     * Filled by the static block at class load and read by every onClick through Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ParkBottomFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ParkBottomFragment.java", ParkBottomFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkBottomFragment$2",
                "android.view.View", "v", "", "void"), 132);
    }

    ParkBottomFragment$2(ParkBottomFragment parkBottomFragment) {
        fragment = parkBottomFragment;
    }

    // Actual click handling, run by the click closure through the event dispatcher
    static final void onClickBody(ParkBottomFragment$2 clickListener, View v, JoinPoint joinPoint) {
        // There is no attachment check here: the fragment's current context goes straight to
        // ParkingCouponListActivity.launch, and the ticket event is tracked unconditionally.
        ParkingCouponListActivity.launch(clickListener.fragment.getContext());
        StatHelper.trackEvent("PARK_PARKPINDEX_TICKET");
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The array must keep the order listener, view, join point, which is the parameter
            // order of onClickBody.
            Object[] args = {
                this, v, joinPoint
            };
            BottomSecondClickClosure bottomSecondClickClosure = new BottomSecondClickClosure(args);
            dispatcher.aroundClick(bottomSecondClickClosure.linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Because T is inferred as RuntimeException, checked throwables leave onClick unchanged
     * without being declared. The call never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
