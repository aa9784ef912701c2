/*
 * Handles clicks on the charging home page's scan entry by starting ParkingScanCodeChargeActivity.
 * onClick wraps the work in NBSEventTraceEngine enter and exit calls, builds a join point from the
 * static part created when the class loads, and passes EventDispatcher a closure over this
 * listener, the view and that join point, while onClickBody does the launch.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.parking.activity.ParkingScanCodeChargeActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkingChargeFragment$2 implements View.OnClickListener {
    /**
     * Filled in by the static initializer, so makeJP gets it before the first click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ParkingChargeFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ParkingChargeFragment.java", ParkingChargeFragment$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkingChargeFragment$2",
                        "android.view.View", "v", "", "void"), 100);
    }

    ParkingChargeFragment$2(ParkingChargeFragment fragment) {
        this.fragment = fragment;
    }

    // Actual click handling, invoked through the woven closure
    static final void onClickBody(ParkingChargeFragment$2 self, View view, JoinPoint joinPoint) {
        // Unlike the other entries this needs no host listener; it starts the activity with the
        // owning fragment's context.
        ParkingScanCodeChargeActivity.start(self.fragment.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Array order matches onClickBody's parameters: listener, view, join point.
            Object[] args = {this, view, joinPoint};
            dispatcher.dispatchClick(new ParkingChargeFragment2Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged, checked ones included; onClickEventExit is then
            // skipped.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
