/*
 * Click listener for the start-charging button. It follows the same tracing path as the pay
 * button's listener: it wraps itself, the view and an AspectJ join point in a
 * PileDetailSecondClickClosure for EventDispatcher.aroundClick. onStartClicked holds the click's
 * work, which is to have the owning fragment open the detailed charge screen.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkingChargePileDetailFragment$3 implements View.OnClickListener {

    /**
     * Filled in by the static initializer before any instance can receive a click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        createJoinPoints();
    }

    /**
     * Creates the join points.
     */
    private static void createJoinPoints() {
        Factory factory = new Factory("ParkingChargePileDetailFragment.java", ParkingChargePileDetailFragment$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.parking.fragment.ParkingChargePileDetailFragment$3", "android.view.View", "v", "", "void"), 176);
    }


    final ParkingChargePileDetailFragment fragment;

    ParkingChargePileDetailFragment$3(ParkingChargePileDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Parameters follow the order of onClick's args array; only target is used.
     */
    static final void onStartClicked(final ParkingChargePileDetailFragment$3 target, View view, JoinPoint joinPoint) {
        target.fragment.showParticularChargeDetail();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            // The trailing number is the same value the pay button's listener passes.
            eventDispatcher.aroundClick(new PileDetailSecondClickClosure(args).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves onClick unwrapped through the always-throwing
            // helper.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
