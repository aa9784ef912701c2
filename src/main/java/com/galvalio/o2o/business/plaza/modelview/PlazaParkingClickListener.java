/*
 * Opens parking for a PlazaParkingGroup when its info row is tapped, routing the click through the
 * event dispatcher. onClick brackets the work with trace enter and exit calls and builds a
 * JoinPoint from the static part prepared at class load. It then passes an invoker carrying the
 * listener, the view and the join point to EventDispatcher.aroundClick. The actual work sits in
 * onClick_aroundBody0, and any throwable from that chain is rethrown unchanged.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaParkingClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PlazaParkingGroup parkingGroup;

    PlazaParkingClickListener(PlazaParkingGroup parkingGroup) {
        this.parkingGroup = parkingGroup;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PlazaParkingGroup1Invoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Asks the car service to open parking with the group's Context, then records the tracking
     * event.
     */
    static final void onClick_aroundBody0(PlazaParkingClickListener listener, View v, JoinPoint joinPoint) {
        CarServiceHolder.getModule().getService().openParking(listener.parkingGroup.getContext());
        PlazaDetailTracker.trackParkingSecond();
    }

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer, so ajc$tjp_0 is set before any click builds a
     * JoinPoint. The signature describes execution of an onClick method that takes a View and
     * returns void.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PlazaParkingGroup.java", PlazaParkingClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.modelview.PlazaParkingGroup$1", "android.view.View", "v", "", "void"), 69);
    }

    // passes any throwable from the click advice on unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
