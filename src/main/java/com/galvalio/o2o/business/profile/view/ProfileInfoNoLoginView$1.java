package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Login text listener: opens login.
 */
@NBSInstrumented
class ProfileInfoNoLoginView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ProfileInfoNoLoginView owner;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProfileInfoNoLoginView.java", ProfileInfoNoLoginView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.view.ProfileInfoNoLoginView$1", "android.view.View", "v", "", "void"), 54);
    }

    ProfileInfoNoLoginView$1(ProfileInfoNoLoginView owner) {
        this.owner = owner;
    }

    static final void handleClick(ProfileInfoNoLoginView$1 listener, View view, JoinPoint joinPoint) {
        LoginActivity.start(view.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // ProfileInfoNoLoginView1ClickAdvice.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new ProfileInfoNoLoginView1ClickAdvice(state).linkClosureAndJoinPoint(69648));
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
