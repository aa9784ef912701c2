/*
 * Handles clicks on the charging home page's order-detail entry by opening
 * ParkChargeOrderDetailFragment through the host listener. onClick brackets the work with
 * NBSEventTraceEngine enter and exit calls, builds a join point from the static part made at class
 * load, and gives EventDispatcher a ParkingChargeFifthClickClosure over this listener, the view
 * and that join point; onClickBody performs the navigation.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkingChargeFragment$5 implements View.OnClickListener {
    /**
     * Set by the static initializer, so it exists before the first click arrives.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ParkingChargeFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ParkingChargeFragment.java", ParkingChargeFragment$5.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkingChargeFragment$5",
                        "android.view.View", "v", "", "void"), 122);
    }

    ParkingChargeFragment$5(ParkingChargeFragment fragment) {
        this.fragment = fragment;
    }

    // Actual click handling, invoked through the woven closure
    static final void onClickBody(ParkingChargeFragment$5 self, View view, JoinPoint joinPoint) {
        // Assigned in ParkingChargeFragment.onAttach; if it is null the click opens nothing.
        if (self.fragment.listener != null) {
            self.fragment.listener.openFragment(ParkChargeOrderDetailFragment.newInstance());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Order matches onClickBody's parameters: listener, view, join point.
            Object[] args = {this, view, joinPoint};
            dispatcher.dispatchClick(new ParkingChargeFifthClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast lets a checked throwable escape onClick without a throws clause or
     * wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
