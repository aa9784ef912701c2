/*
 * Click listener for the plaza's service phone number. callPhone holds the click's work: it opens
 * the dialer with the model's phone through PlazaHeadInfoView and records the
 * APP_NEARBY_PLAZADETAIL_TEL statistics event. onClick builds an AspectJ join point and passes it,
 * with this listener and the view, to PlazaHeadInfoClick1Invoker, which it hands to
 * EventDispatcher.aroundClick between NBSEventTraceEngine enter and exit calls.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.model.PlazaDetailInfoModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaHeadInfoView$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click pairs it with
     * the current listener and view to make a fresh join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final PlazaHeadInfoView headInfoView;
    final PlazaDetailInfoModel plazaInfo;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PlazaHeadInfoView.java", PlazaHeadInfoView$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaHeadInfoView$1", "android.view.View",
                "view", "", "void"), 90);
    }

    PlazaHeadInfoView$1(PlazaHeadInfoView headInfoView, PlazaDetailInfoModel plazaInfo) {
        this.headInfoView = headInfoView;
        this.plazaInfo = plazaInfo;
    }

    /**
     * The dial comes before the tracking call, and dialPhone catches its own exceptions, so the
     * event is still recorded when dialing fails.
     */
    static final void callPhone(PlazaHeadInfoView$1 listener, View view, JoinPoint joinPoint) {
        PlazaHeadInfoView.accessDialPhone(listener.headInfoView, listener.plazaInfo.getServicePhone());
        StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_TEL", PlazaDetailTracker.buildCommonParams());
    }

    @Override
    public void onClick(View view) {
        // Any Throwable is rethrown unchanged through sneakyThrow, without being wrapped or
        // declared; when that happens, onClickEventExit is not reached.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new PlazaHeadInfoClick1Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
