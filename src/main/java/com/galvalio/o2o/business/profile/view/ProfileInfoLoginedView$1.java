package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.o2o.business.profile.activity.ProfileEditActivity;
import com.galvalio.o2o.business.profile.edit.ProfileStatistics;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Avatar and nickname listener: login when signed out, else the profile edit page.
 */
@NBSInstrumented
class ProfileInfoLoginedView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ProfileInfoLoginedView owner;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProfileInfoLoginedView.java", ProfileInfoLoginedView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.view.ProfileInfoLoginedView$1", "android.view.View", "v", "", "void"), 0);
    }

    ProfileInfoLoginedView$1(ProfileInfoLoginedView owner) {
        this.owner = owner;
    }

    static final void handleClick(ProfileInfoLoginedView$1 listener, View view, JoinPoint joinPoint) {
        if (!WandaAccountManager.getInstance().isLogin()) {
            //未登录
            ServiceLocator.getService().getNavigator().gotoLogin(view.getContext());
        } else {
            //已经登录
            ProfileStatistics.trackMyPhotoClick();
            // Two separate statistics events are sent for each click once logged in.
            ProfileStatistics.trackPhotoClick();
            ProfileEditActivity.start(view.getContext());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // ProfileInfoLoginedView1ClickAdvice.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new ProfileInfoLoginedView1ClickAdvice(state).linkClosureAndJoinPoint(69648));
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
