/*
 * Click listener for the plaza's go-there row. openNavigation starts BDNavigationActivity with the
 * model's latitude and longitude and records the APP_NEARBY_PLAZADETAIL_NAVIGATION event. onClick
 * builds a join point from the shared static part and passes it, with this listener and the view,
 * to PlazaHeadInfoClick2Invoker, which it hands to EventDispatcher.aroundClick between
 * NBSEventTraceEngine enter and exit calls.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.activity.BDNavigationActivity;
import com.galvalio.o2o.business.plaza.model.PlazaDetailInfoModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaHeadInfoView$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final PlazaHeadInfoView headInfoView;
    final PlazaDetailInfoModel plazaInfo;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PlazaHeadInfoView.java", PlazaHeadInfoView$2.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaHeadInfoView$2", "android.view.View",
                "view", "", "void"), 118);
    }

    PlazaHeadInfoView$2(PlazaHeadInfoView headInfoView, PlazaDetailInfoModel plazaInfo) {
        this.headInfoView = headInfoView;
        this.plazaInfo = plazaInfo;
    }

    /**
     * The activity starts from the context of the header view that created this listener. Tracking
     * runs only if start returns without throwing.
     */
    static final void openNavigation(PlazaHeadInfoView$2 listener, View view, JoinPoint joinPoint) {
        BDNavigationActivity.start(listener.headInfoView.getContext(), listener.plazaInfo.getLatitude(), listener.plazaInfo.getLongitude());
        StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_NAVIGATION", PlazaDetailTracker.buildCommonParams());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new PlazaHeadInfoClick2Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Casting to the inferred type parameter lets a checked Throwable leave without a throws
     * clause. The declared RuntimeException is never actually returned; the return type only lets
     * callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
