/*
 * Handles taps on a recommended coupon-list card. onClick packs the listener, the tapped view and
 * a join point into a state array, wraps it in CouponClickClosure and passes it to
 * EventDispatcher.aroundClick, bracketed by NBSEventTraceEngine enter and exit calls. When the
 * closure runs, static handleClick checks ClickDebouncer, records a tracking event and opens
 * ConvergeCouponListActivity. The static join-point description that every click uses is built
 * once in the static initializer.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.ConvergeCouponListActivity;
import com.galvalio.o2o.business.home.model.recommend.RecommendCouponListModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.recommend.RecommendCouponListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendCouponListController$1 implements View.OnClickListener {

    /**
     * Shared by all instances and set once by initJoinPoints in the static initializer, so it is
     * non-null before any onClick runs.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final RecommendCouponListController controller;
    /**
     * Card data captured at bind time. It supplies the tracked position and search type, and the
     * plaza id for the launched screen.
     */
    final RecommendCouponListModel data;
    final RecommendCouponListView mRecommendCouponListView;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, view, clickJoinPoint};
            // the closure calls handleClick when the aspect proceeds
            dispatcher.aroundClick(new CouponClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(RecommendCouponListController$1 listener, View view, JoinPoint joinPoint) {
        // A false result drops the tap silently, so neither tracking nor the launch happens.
        if (ClickDebouncer.isIntervalElapsed()) {
            HomeTrackUtils.trackDiscoverCouponClick("" + listener.data.getPosition(), listener.data.getSearchType());
            ConvergeCouponListActivity.launch(listener.mRecommendCouponListView.getContext(),
                    listener.data.getSearchType(), listener.data.getPlazaId());
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendCouponListController.java", RecommendCouponListController$1.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendCouponListController$1", "android.view.View", "v", "", "void"),
                41);
    }

    RecommendCouponListController$1(RecommendCouponListController controller, RecommendCouponListModel data,
            RecommendCouponListView mRecommendCouponListView) {
        this.controller = controller;
        this.data = data;
        this.mRecommendCouponListView = mRecommendCouponListView;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape onClick without a throws clause. The
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
