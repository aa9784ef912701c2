package com.galvalio.o2o.business.profile.activity;

import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.profile.fragment.ProfileIdEditFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title-bar submit of the id edit: submits the fragment.
 */
@NBSInstrumented
class ProfileIdEditActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ProfileIdEditActivity activity;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProfileIdEditActivity.java", ProfileIdEditActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.activity.ProfileIdEditActivity$1", "android.view.View", "v", "", "void"), 0);
    }

    ProfileIdEditActivity$1(ProfileIdEditActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(ProfileIdEditActivity$1 listener, View view, JoinPoint joinPoint) {
        // Does nothing unless the content fragment is a ProfileIdEditFragment.
        BaseFragment fragment = listener.activity.getEditFragment();
        if (fragment instanceof ProfileIdEditFragment) {
            ((ProfileIdEditFragment) fragment).submit();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // ProfileIdEditClickInvoker.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new ProfileIdEditClickInvoker(state).linkClosureAndJoinPoint(69648));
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
