package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.t.HotCityService;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the city name: opens the hot city list. The body runs through MainTitleBarSecondClickClosure and the event dispatcher.
 */
@NBSInstrumented
class MainTitleBar$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MainTitleBar owner;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("MainTitleBar.java", MainTitleBar$2.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.view.MainTitleBar$2", "android.view.View", "v", "", "void"), 0);
    }

    MainTitleBar$2(MainTitleBar owner) {
        this.owner = owner;
    }

    static final void handleClick(MainTitleBar$2 listener, View v, JoinPoint joinPoint) {
        HotCityService.getHotCityService().getRouter().openHotCity(listener.owner.getContext());
        StatHelper.trackEvent("HOMEPAGE_NEW_LOCATION");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new MainTitleBarSecondClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
