package com.galvalio.o2o.business.profile.activity;

import android.view.View;

import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.config.AppConfig;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title-bar message entry of the profile page: opens the message center.
 */
@NBSInstrumented
class ProfileMainActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ProfileMainActivity activity;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProfileMainActivity.java", ProfileMainActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.activity.ProfileMainActivity$1", "android.view.View", "v", "", "void"), 53);
    }

    ProfileMainActivity$1(ProfileMainActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(ProfileMainActivity$1 listener, View view, JoinPoint joinPoint) {
        StatEventLogger.onEvent(AppConfig.getContext(), "MY_MESSAGE");
        listener.activity.openMessageCenter();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // ProfileMainClickInvoker.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new ProfileMainClickInvoker(state).linkClosureAndJoinPoint(69648));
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
