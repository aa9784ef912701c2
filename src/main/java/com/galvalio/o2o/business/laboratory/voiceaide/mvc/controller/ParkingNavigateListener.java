/*
 * Starts map navigation to one parking lot when the card's go button is tapped, then records a
 * stat. onClick reports to the NBS trace engine and passes a ParkingNavigateClosure to
 * EventDispactherAspect.aroundClick. The closure holds this listener, the view and a join point,
 * and calls executeClick. The join point's static part is built once in the class initializer.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispactherAspect;
import com.galvalio.location.map.activity.BDNavigationActivity;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ParkingItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.laboratory.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkingNavigateListener implements View.OnClickListener {
    /**
     * The lot whose coordinates are navigated to.
     */
    final ParkingItemModel parkingItem;
    final ParkingController controller;
    ParkingNavigateListener(ParkingController controller,ParkingItemModel parkingItem){
        this.controller = controller;
        this.parkingItem = parkingItem;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point carries this listener as both this and target, and the view as its
            // one argument.
            EventDispactherAspect.aspectOf().aroundClick(new ParkingNavigateClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A throwable skips onClickEventExit and reaches the caller unwrapped.
            throw rethrow(throwable);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast to T, which the call site infers as RuntimeException, lets checked
        // throwables leave without wrapping.
        throw (T) throwable;
    }

    static final void executeClick(ParkingNavigateListener thisObj, View v, JoinPoint jp) {
        try {
            // Any failure converting a coordinate or starting navigation is caught and printed, so
            // a bad lot only skips the navigation.
            double lat = Double.valueOf(thisObj.parkingItem.getLatitude());
            double lon = Double.valueOf(thisObj.parkingItem.getLongitude());
            BDNavigationActivity.startNavigation(v.getContext(), lat, lon);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs whether or not navigation started.
        LaboratoryStats.trackAiFunction(ResourceUtils.getString(R.string.voice_aide_event_park));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ParkingController.java",ParkingNavigateListener.class);
        // The signature names the type given here, so the aspect sees that origin rather than this
        // class.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.ParkingController$1", "android.view.View", "v", "", "void"),
                53);
    }
    /**
     * Its initializer runs before the static block below because static initializers run in text
     * order; placing it after the block would null out what initJoinPoints set.
     */
    private  static JoinPoint.StaticPart clickStaticPart = null;
    static {
        initJoinPoints();
    }
}
