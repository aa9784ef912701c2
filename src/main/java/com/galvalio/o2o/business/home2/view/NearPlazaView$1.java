/*
 * Click listener for the plaza row of NearPlazaView. It records a stat, then opens the plaza
 * through the plaza service, passing an extra trailing 1 when the plaza's top flag equals 1.
 * onClick does not act directly: it builds a join point from the static part prepared in the class
 * initializer, then packs itself, the view and that join point into a closure handed to
 * EventDispatcher.aroundClick. NBSEventTraceEngine enter and exit calls bracket that dispatch.
 * handleClick takes the same three values as static parameters.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class NearPlazaView$1 implements View.OnClickListener {

    /**
     * Built once in the static initializer; onClick reads it to make each per-click join point, so
     * it must be set before any click arrives.
     */
    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("NearPlazaView.java", NearPlazaView$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.NearPlazaView$1", "android.view.View", "v", "", "void"), 120);
    }

    final NearPlazaView plazaView;
    final RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean plazaInfo;

    static {
        initJoinPoints();
    }

    NearPlazaView$1(NearPlazaView plazaView, RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean plazaInfo) {
        this.plazaView = plazaView;
        this.plazaInfo = plazaInfo;
    }

    /**
     * Static, with the listener passed in explicitly, so it matches the three values packed in
     * onClick. It reads the plazaInfo captured at construction, so the plaza opened is the one
     * bound when setData created this listener.
     */
    static final void handleClick(NearPlazaView$1 listener, View v, JoinPoint joinPoint) {
        HomeStatTracker.clickHomeShoppingRecomPlaza();
        // 置顶
        if (1 == listener.plazaInfo.getTopPlazaFlag()) {
            PlazaServiceHolder.getModule().getService()
                    .openPlaza(v.getContext(), listener.plazaInfo.getCityId(), listener.plazaInfo.getPlazaId(),
                            listener.plazaInfo.getPlazaName(), null, 1);
        } else {
            PlazaServiceHolder.getModule().getService().openPlaza(v.getContext(),listener.plazaInfo.getCityId(),listener.plazaInfo.getPlazaId(),listener.plazaInfo.getPlazaName(),null);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            eventDispatcher.aroundClick(new NearPlazaViewClickClosure1(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, including checked ones, is rethrown unchanged; when one escapes,
            // onClickEventExit is not reached.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Casting to the erased type variable T lets a checked exception leave without being declared
     * or wrapped; the RuntimeException return type only lets callers write throw in front of the
     * call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
