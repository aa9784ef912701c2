package com.galvalio.o2o.business.profile.activity;

import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.profile.fragment.ProfileNickEditFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title-bar submit of the nickname edit: commits the fragment's edit.
 */
@NBSInstrumented
class ProfileNickEditActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ProfileNickEditActivity activity;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProfileNickEditActivity.java", ProfileNickEditActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.activity.ProfileNickEditActivity$1", "android.view.View", "v", "", "void"), 0);
    }

    ProfileNickEditActivity$1(ProfileNickEditActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(ProfileNickEditActivity$1 listener, View view, JoinPoint joinPoint) {
        // Does nothing unless the content fragment is a ProfileNickEditFragment.
        BaseFragment fragment = listener.activity.getEditFragment();
        if (fragment instanceof ProfileNickEditFragment) {
            ((ProfileNickEditFragment) fragment).commitEdit();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // ProfileNickEditClickInvoker.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new ProfileNickEditClickInvoker(state).linkClosureAndJoinPoint(69648));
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
