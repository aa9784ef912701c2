/*
 * Click listener for the more-plazas link. Each click is wrapped in a PlazaParkingClickClosure2
 * and passed to EventDispatcher.aroundClick, and the closure then calls onMoreClickBody. That
 * method logs two tracking events and starts FindMorePlazaListActivity from the clicked view's
 * context. The join point static part is prepared once, when the class loads.
 */
package com.galvalio.o2o.business.home.view.selection;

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

/**
 * 跳转查看更多广场页面
 */
@NBSInstrumented
 class SelectionPlazaParkingView$2 implements View.OnClickListener {
    final SelectionPlazaParkingView parentView;
    final RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean plazaInfo;

    SelectionPlazaParkingView$2(SelectionPlazaParkingView selectionPlazaParkingView,
            RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean plazaInfoBean) {
        this.parentView = selectionPlazaParkingView;
        this.plazaInfo = plazaInfoBean;
    }



    /**
     * The plaza id feeds only the tracking call; the activity starts with the context alone. Both
     * events are sent before the start, so they are recorded even if the start throws.
     */
    static final void onMoreClickBody(SelectionPlazaParkingView$2 listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        //查看更多广场点击埋点
        HomeSelectionTrackUtils.trackMorePlazaClick();
        HomeTrackUtils.trackDiscoverPlazaMoreClick(listener.plazaInfo.getPlazaId());
        FindMorePlazaListActivity.start(v.getContext());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state array order must match the casts in PlazaParkingClickClosure2.run:
            // listener, view, join point.
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PlazaParkingClickClosure2(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // rethrows whatever the click advice throws without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The field initializer runs before the static block below because static initializers run in
     * textual order; the block must stay after this line.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initializeAjcTjp();
    }

    private static void initializeAjcTjp() {
        Factory argumentFactory = new Factory("SelectionPlazaParkingView.java", SelectionPlazaParkingView$2.class);
        onClickStaticPart = argumentFactory.makeSJP("method-execution",
                                      argumentFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.selection.SelectionPlazaParkingView$2", "android.view.View", "v", "", "void"), 155);
    }
}
