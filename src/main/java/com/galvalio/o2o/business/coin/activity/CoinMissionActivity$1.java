package com.galvalio.o2o.business.coin.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.stat.CoinStatistics;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the mission rule icon in the title: opens the mission rule screen. The click is routed through EventDispatcher with an AspectJ join point; onClickBody holds
 * the logic.
 */
@NBSInstrumented
class CoinMissionActivity$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        Factory factory = new Factory("CoinMissionActivity.java", CoinMissionActivity$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.coin.activity.CoinMissionActivity$1", "android.view.View",
                "v", "", "void"), 0);
    }

    final CoinMissionActivity activity;

    CoinMissionActivity$1(CoinMissionActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(CoinMissionActivity$1 listener, View v, JoinPoint joinPoint) {
        // Uses the clicked view's context, which start handles whether or not it is an Activity.
        CoinMissionRuleActivity.start(v.getContext());
        CoinStatistics.trackMissionRuleClick();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new CoinMissionActivity1Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
