package com.galvalio.o2o.business.parking.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of ParkingListEmptyView; the click runs through the event dispatcher into onClickAdvice.
 */
@NBSInstrumented
class ParkingListEmptyView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ParkingListEmptyView emptyView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ParkingListEmptyView.java", ParkingListEmptyView$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.view.ParkingListEmptyView$1",
                "android.view.View", "v", "", "void"), 0);
    }

    ParkingListEmptyView$1(ParkingListEmptyView view) {
        emptyView = view;
    }

    static final void onClickAdvice(ParkingListEmptyView$1 listener, View v, JoinPoint joinPoint) {
        listener.emptyView.onRefreshClick();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] args = {
                this, v, joinPoint
            };
            EventDispatcher.getInstance().aroundClick(new ParkingListEmptyViewClosure(args).linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
