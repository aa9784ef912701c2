package com.galvalio.o2o.business.member.activity;

import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.config.AppConfig;
import com.wbtech.ums.model.EventLogIds;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title-bar add button of the card package: opens applying for a new member card.
 */
@NBSInstrumented
class CardPackageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CardPackageActivity activity;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CardPackageActivity.java", CardPackageClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.activity.CardPackageActivity$1", "android.view.View", "v", "", "void"), 48);
    }

    CardPackageClickListener(CardPackageActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(CardPackageClickListener listener, View view, JoinPoint joinPoint) {
        ApplyNewMemberCardActivity.start(view.getContext());
        // The user id is set before logging so the apply event is recorded against the
        // current user.
        EventLogIds.getInstance().setUser_id(GalvalioAccountManager.getInstance().getUserId());
        StatEventLogger.onEvent(AppConfig.getContext(), "PUB_CARDPACKHOME_APPLY");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // CardPackageClickAction.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new CardPackageClickAction(state).linkClosureAndJoinPoint(69648));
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
