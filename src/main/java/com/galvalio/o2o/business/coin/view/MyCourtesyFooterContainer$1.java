package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the footer's more-missions text: opens the missions page. The click is routed through EventDispatcher with an AspectJ join point; openMissionPage holds the
 * logic.
 */
@NBSInstrumented
class MyCourtesyFooterContainer$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        Factory factory = new Factory("MyCourtesyFooterContainer.java", MyCourtesyFooterContainer$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.coin.view.MyCourtesyFooterContainer$1", "android.view.View",
                "v", "", "void"), 0);
    }

    final MyCourtesyFooterContainer container;

    MyCourtesyFooterContainer$1(MyCourtesyFooterContainer container) {
        this.container = container;
    }

    static final void openMissionPage(MyCourtesyFooterContainer$1 listener, View v, JoinPoint joinPoint) {
        CoinService.getInstance().getApi().openMoreMissions(listener.container.getContext());
        StatHelper.trackEvent("");
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new MyCourtesyFooterContainer1ClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
