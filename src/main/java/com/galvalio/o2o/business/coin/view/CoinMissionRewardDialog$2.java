package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Growth reward row listener: opens the member growth page.
 */
@NBSInstrumented
class CoinMissionRewardDialog$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CoinMissionRewardDialog dialog;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CoinMissionRewardDialog.java", CoinMissionRewardDialog$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.CoinMissionRewardDialog$2", "android.view.View", "v", "", "void"), 46);
    }

    CoinMissionRewardDialog$2(CoinMissionRewardDialog dialog) {
        this.dialog = dialog;
    }

    static final void openPage(CoinMissionRewardDialog$2 listener, View view, JoinPoint joinPoint) {
        CouponServiceFactory.getModule().getNavigator().open(listener.dialog.getContext(), String.valueOf(10001));
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // CoinMissionRewardClick2Closure.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new CoinMissionRewardClick2Closure(state).linkClosureAndJoinPoint(69648));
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
