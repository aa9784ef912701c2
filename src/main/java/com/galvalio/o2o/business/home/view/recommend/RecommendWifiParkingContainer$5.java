/*
 * Click listener for the container's more-plazas button, holding the container and the plaza bean
 * it was built with. onClick wraps the click in NBS trace enter and exit calls. It hands
 * EventDispatcher.aroundClick a closure that holds this listener, the view and a join point built
 * from the shared static part. dispatchMorePlazaClick records two tracking events and opens the
 * plaza list screen.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.FindMorePlazaListActivity;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class  RecommendWifiParkingContainer$5 implements View.OnClickListener {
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
        Factory viewJoinPointFactory = new Factory("RecommendWifiParkingContainer.java", RecommendWifiParkingContainer$5.class);
        clickJoinPoint = viewJoinPointFactory.makeSJP("method-execution", viewJoinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendWifiParkingContainer$5", "android.view.View", "v", "", "void"), 175);
    }

    RecommendWifiParkingContainer$5(RecommendWifiParkingContainer recommendWifiParkingContainer, RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean plazaInfoBean) {
        this.container = recommendWifiParkingContainer;
        this.plazaInfo = plazaInfoBean;
    }

    /**
     * The join point is not read. plazaInfo is only needed for its id, and the container builds
     * this listener only after it has checked that the bean is non-null.
     */
    final static void dispatchMorePlazaClick(RecommendWifiParkingContainer$5 listener, View v, JoinPoint joinPoint) {
        HomeSelectionTrackUtils.trackMorePlazaClick();
        HomeTrackUtils.trackDiscoverPlazaMoreClick(listener.plazaInfo.getPlazaId());
        // The activity is started from the clicked view's context, so no Activity reference has to
        // be kept.
        FindMorePlazaListActivity.launch(v.getContext());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // makeJP gets this as both the this and the target object and v as the single
            // argument, matching the one-parameter onClick signature built in initJoinPoints.
            EventDispatcher.getInstance().aroundClick(new ThemeItemClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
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
