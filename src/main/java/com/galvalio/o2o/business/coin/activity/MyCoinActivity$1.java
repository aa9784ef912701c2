package com.galvalio.o2o.business.coin.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.stat.CoinStatistics;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the rule icon: opens the coin rule description screen. The click is routed through EventDispatcher with an AspectJ join point; onClickBody holds
 * the logic.
 */
@NBSInstrumented
class MyCoinActivity$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        Factory factory = new Factory("MyCoinActivity.java", MyCoinActivity$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.coin.activity.MyCoinActivity$1", "android.view.View",
                "v", "", "void"), 0);
    }

    final MyCoinActivity activity;

    MyCoinActivity$1(MyCoinActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(MyCoinActivity$1 listener, View v, JoinPoint joinPoint) {
        CoinRuleDescActivity.start(v.getContext());
        CoinStatistics.trackRuleIconClick();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new MyCoinActivity1Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
