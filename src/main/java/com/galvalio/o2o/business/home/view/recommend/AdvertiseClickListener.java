/*
 * Handles taps on the top advertisement banner filled by RecommendAdvertiseView. onClick reports
 * enter and exit to NBSEventTraceEngine, creates an AspectJ JoinPoint from the class's static
 * part, and passes listener, view and join point to EventDispatcher.aroundClick in a click
 * closure. handleClick takes those same three values. It records a click for the first plan's
 * serial name through HomeTrackUtils, then opens that plan's URL with H5Service in the tapped
 * view's context. Only the first plan in the list is used.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * 作用： 广告点击事件
 */
@NBSInstrumented
class AdvertiseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Untyped list holding AdvertisePlanModel items. RecommendAdvertiseView.setData installs this
     * listener only after checking that the plan list is non-empty, so get(0) has an element on
     * that path.
     */
    final List plans;

    /**
     * Banner view that created this listener.
     */
    final RecommendAdvertiseView advertiseView;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("RecommendAdvertiseView.java", AdvertiseClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendAdvertiseView$1", "android.view.View", "v", "", "void"), 60);
    }

    AdvertiseClickListener(RecommendAdvertiseView view, List list) {
        this.advertiseView = view;
        this.plans = list;
    }

    /**
     * Tracking runs before the page is opened, so the click is already recorded if opening the URL
     * throws.
     */
    static final void handleClick(AdvertiseClickListener advertiseClickListener, View v, JoinPoint joinPoint) {
        HomeTrackUtils.trackTopAdClick(((AdvertisePlanModel) advertiseClickListener.plans.get(0)).getSerialName());
        H5Service.getH5Service().with(v.getContext()).url(((AdvertisePlanModel) advertiseClickListener.plans.get(0)).getUrlContent()).open();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            eventDispatcher.aroundClick(new RecommendAdvertiseView1ClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked throwables from the woven advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
