package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Money reward row listener: opens the balance page.
 */
@NBSInstrumented
class CoinMissionRewardDialog$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CoinMissionRewardDialog dialog;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CoinMissionRewardDialog.java", CoinMissionRewardDialog$4.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.CoinMissionRewardDialog$4", "android.view.View", "v", "", "void"), 67);
    }

    CoinMissionRewardDialog$4(CoinMissionRewardDialog dialog) {
        this.dialog = dialog;
    }

    static final void openMoneyPage(CoinMissionRewardDialog$4 listener, View view, JoinPoint joinPoint) {
        MapServiceLocator.getModule().getPayNavigator().openBalance(listener.dialog.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // CoinMissionRewardClick4Closure.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new CoinMissionRewardClick4Closure(state).linkClosureAndJoinPoint(69648));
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
