/*
 * Opens the parking screen when the title area of a parking card is tapped, first stopping the
 * voice aide. onClick wraps this listener, the view and a join point in a ParkingTitleClosure for
 * EventDispactherAspect.aroundClick, with NBS trace calls around it. The closure calls
 * executeClick, which does the work.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispactherAspect;
import com.galvalio.o2o.business.laboratory.voiceaide.manager.VoiceAideManager;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkingTitleClickListener implements View.OnClickListener {
    final ParkingController controller;

    ParkingTitleClickListener(ParkingController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispactherAspect.aspectOf().aroundClick(new ParkingTitleClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A throwable skips onClickEventExit and propagates unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static final void executeClick(ParkingTitleClickListener thisObj, View v, JoinPoint jp) {
        // Stops and clears the voice aide before the parking activity starts, and this order holds
        // on every title tap.
        VoiceAideManager.getInstance().stopAndClear();
        // No stat is recorded for this click, unlike the navigate button.
        CarServiceHolder.getModule().getService().startParkingActivity(v.getContext());

    }
    private static void initJoinPoints() {
        Factory factory = new Factory("ParkingController.java",ParkingTitleClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.ParkingController$2", "android.view.View", "v", "", "void"),
                65);
    }
    /**
     * Kept above the static block: in text order this null initializer runs first, and
     * initJoinPoints then fills the field.
     */
    private  static JoinPoint.StaticPart clickStaticPart = null;
    static {
        initJoinPoints();
    }
}
