/*
 * Click listener that the container puts on its plaza layout, holding the container and the plaza
 * bean it was built with. onClick wraps the click in NBS trace enter and exit calls. It hands
 * EventDispatcher.aroundClick a closure that holds this listener, the view and a join point built
 * from the shared static part. dispatchPlazaClick passes the stored bean and view to the
 * container's onPlazaClicked.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class  RecommendWifiParkingContainer$3 implements View.OnClickListener {
    /**
     * Built once per class by initJoinPoints and shared by every instance; it is null until the
     * static block has run.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean plazaInfo;
    final RecommendWifiParkingContainer container;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory viewJoinPointFactory = new Factory("RecommendWifiParkingContainer.java", RecommendWifiParkingContainer$3.class);
        clickJoinPoint = viewJoinPointFactory.makeSJP("method-execution", viewJoinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendWifiParkingContainer$3", "android.view.View", "v", "", "void"), 157);
    }

    RecommendWifiParkingContainer$3(RecommendWifiParkingContainer recommendWifiParkingContainer, RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean plazaInfoBean) {
        this.container = recommendWifiParkingContainer;
        this.plazaInfo = plazaInfoBean;
    }

    /**
     * The join point argument is not read, and the bean used is the one captured at construction.
     */
    final static void dispatchPlazaClick(RecommendWifiParkingContainer$3 listener, View v, JoinPoint joinPoint) {
        listener.container.onPlazaClicked(listener.plazaInfo, v);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // makeJP gets this as both the this and the target object and v as the single
            // argument, matching the one-parameter onClick signature built in initJoinPoints.
            EventDispatcher.getInstance().aroundClick(new OptItemClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
