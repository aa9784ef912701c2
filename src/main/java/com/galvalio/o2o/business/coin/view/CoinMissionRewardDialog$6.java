package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.o2o.business.coin.activity.MyCoinActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Coin amount row listener (no reward model): opens my coin page.
 */
@NBSInstrumented
class CoinMissionRewardDialog$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CoinMissionRewardDialog dialog;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CoinMissionRewardDialog.java", CoinMissionRewardDialog$6.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.CoinMissionRewardDialog$6", "android.view.View", "v", "", "void"), 91);
    }

    CoinMissionRewardDialog$6(CoinMissionRewardDialog dialog) {
        this.dialog = dialog;
    }

    static final void openMyCoin(CoinMissionRewardDialog$6 listener, View view, JoinPoint joinPoint) {
        MyCoinActivity.start(listener.dialog.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // CoinMissionRewardClick6Closure.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new CoinMissionRewardClick6Closure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
