/*
 * Click listener for the plaza card, which sends each click through an around-advice dispatcher
 * before the real handling runs. onClick builds a join point from the static part prepared at
 * class load and packs the listener, view and join point into a PlazaParkingClickClosure1. It
 * hands that closure to EventDispatcher.aroundClick, and the closure then calls onPlazaClickBody.
 * That body records two tracking events and opens the plaza page chosen by the plaza flags.
 * Network tracing calls bracket the dispatch.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击跳转广场页面
 */
@NBSInstrumented
class SelectionPlazaParkingView$1 implements View.OnClickListener {
    final SelectionPlazaParkingView parentView;
    /**
     * Fixed at construction, so this listener keeps the plaza bean it was created with;
     * SelectionPlazaParkingView.setData installs a new listener for new data.
     */
    final RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean plazaInfo;

    SelectionPlazaParkingView$1(SelectionPlazaParkingView selectionPlazaParkingView,
            RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean plazaInfoBean) {
        this.parentView = selectionPlazaParkingView;
        this.plazaInfo = plazaInfoBean;
    }


    /**
     * Takes the listener as an explicit argument so PlazaParkingClickClosure1 can call it from
     * outside the instance.
     */
    static final void onPlazaClickBody(SelectionPlazaParkingView$1 listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        HomeTrackUtils.trackDiscoverPlazaClick(listener.plazaInfo.getPlazaId());
        //广场点击埋点
        HomeSelectionTrackUtils.trackNearestPlazaClick();
        // A top flag of 1 takes precedence over plaza type: the six-argument openPlaza runs and
        // the method returns, so flag 1 with type 3 never reaches the type-3 branch.
        if (1 == listener.plazaInfo.getTopPlazaFlag()) {
            PlazaServiceHolder.getModule().getService().openPlaza(v.getContext(),
                                                         listener.plazaInfo.getCityId(),
                                                         listener.plazaInfo.getPlazaId(),
                                                         listener.plazaInfo.getPlazaName(),
                                                         null, 1);
            return;
        }
        // Types 1, 2 and 4 make the same five-argument call and type 3 adds true. Any other type
        // opens nothing, although both tracking calls above have already run.
        if (listener.plazaInfo.getPlazaType() == 1) {
            PlazaServiceHolder.getModule().getService().openPlaza(v.getContext(),
                                                      listener.plazaInfo.getCityId(),
                                                      listener.plazaInfo.getPlazaId(),
                                                      listener.plazaInfo.getPlazaName(),
                                                      null);
        } else if (listener.plazaInfo.getPlazaType() == 2) {
            PlazaServiceHolder.getModule().getService().openPlaza(v.getContext(),
                                                      listener.plazaInfo.getCityId(),
                                                      listener.plazaInfo.getPlazaId(),
                                                      listener.plazaInfo.getPlazaName(),
                                                      null);
        } else if (listener.plazaInfo.getPlazaType() == 3) {
            PlazaServiceHolder.getModule().getService().openPlaza(v.getContext(),
                                                      listener.plazaInfo.getCityId(),
                                                      listener.plazaInfo.getPlazaId(),
                                                      listener.plazaInfo.getPlazaName(),
                                                      null, true);
        } else if (listener.plazaInfo.getPlazaType() == 4) {
            PlazaServiceHolder.getModule().getService().openPlaza(v.getContext(),
                                                      listener.plazaInfo.getCityId(),
                                                      listener.plazaInfo.getPlazaId(),
                                                      listener.plazaInfo.getPlazaName(),
                                                      null);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state array order must match the casts in PlazaParkingClickClosure1.run:
            // listener first, then view, then join point.
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PlazaParkingClickClosure1(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable error) {
            // sneakyThrow never returns normally; the throw keyword is there only so this catch
            // block needs no return path.
            throw sneakyThrow(error);
        }
    }

    // rethrows whatever the click advice throws without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static initializers run in textual order, so this null assignment comes before the static
     * block below fills the field. Moving that block above this line would leave the field null.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initializeAjcTjp();
    }

    private static void initializeAjcTjp() {
        // Built once per class load and shared by every instance of this listener; onClick reuses
        // it for each join point.
        Factory argumentFactory = new Factory("SelectionPlazaParkingView.java", SelectionPlazaParkingView$1.class);
        onClickStaticPart = argumentFactory.makeSJP("method-execution",
                                      argumentFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.selection.SelectionPlazaParkingView$1", "android.view.View", "v", "", "void"), 111);
    }
}
