package com.galvalio.o2o.business.profile.activity;

import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.profile.fragment.ProfileNameEditFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title-bar submit of the name edit: commits the fragment's edit.
 */
@NBSInstrumented
class ProfileNameEditActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ProfileNameEditActivity activity;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProfileNameEditActivity.java", ProfileNameEditActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.activity.ProfileNameEditActivity$1", "android.view.View", "v", "", "void"), 0);
    }

    ProfileNameEditActivity$1(ProfileNameEditActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(ProfileNameEditActivity$1 listener, View view, JoinPoint joinPoint) {
        // Does nothing unless the content fragment is a ProfileNameEditFragment.
        BaseFragment fragment = listener.activity.getEditFragment();
        if (fragment instanceof ProfileNameEditFragment) {
            ((ProfileNameEditFragment) fragment).commitEdit();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // ProfileNameEditClickInvoker.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new ProfileNameEditClickInvoker(state).linkClosureAndJoinPoint(69648));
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
