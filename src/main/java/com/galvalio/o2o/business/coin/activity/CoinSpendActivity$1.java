package com.galvalio.o2o.business.coin.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.stat.CoinStatistics;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the exchange-record button: opens the coin detail screen. The click is routed through EventDispatcher with an AspectJ join point; onClickBody holds
 * the logic.
 */
@NBSInstrumented
class CoinSpendActivity$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        Factory factory = new Factory("CoinSpendActivity.java", CoinSpendActivity$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.coin.activity.CoinSpendActivity$1", "android.view.View",
                "v", "", "void"), 0);
    }

    final CoinSpendActivity activity;

    CoinSpendActivity$1(CoinSpendActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(CoinSpendActivity$1 listener, View v, JoinPoint joinPoint) {
        CoinStatistics.trackExchangeRecordClick();
        // Opens the coin detail screen with the activity as context, so no new-task flag is added.
        CoinDetailActivity.start(listener.activity);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new CoinSpendActivity1Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
