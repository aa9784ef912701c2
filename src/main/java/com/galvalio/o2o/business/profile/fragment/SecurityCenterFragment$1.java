/*
 * Opens the login password screen when its row is clicked. onClick does not run the body directly.
 * It reports the click to the NBS trace engine, builds an AspectJ join point from the static part
 * prepared at class load, and packs listener, view and join point into an array. It then hands a
 * SecurityCenterClickInvoker built from that array to EventDispatcher.aroundClick. onClickBody
 * holds the navigation itself.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.activity.LoginPasswordManageActivity;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the login password row. fragment is the owning fragment.
 */
@NBSInstrumented
class SecurityCenterFragment$1 implements View.OnClickListener {
    /**
     * Built once by preClinit from the static initializer and shared by every click on every
     * instance. makeJP in onClick reads it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SecurityCenterFragment fragment;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("SecurityCenterFragment.java", SecurityCenterFragment$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.SecurityCenterFragment$1",
                "android.view.View", "v", "", "void"), 69);
    }

    SecurityCenterFragment$1(SecurityCenterFragment fragment) {
        this.fragment = fragment;
    }

    // Click body, run through the around-closure
    static final void onClickBody(SecurityCenterFragment$1 listener, View view, JoinPoint joinPoint) {
        // Both the intent and the navigation use the clicked view's context.
        ServiceLocator.getService().getNavigator()
                .startActivity(view.getContext(), LoginPasswordManageActivity.buildIntent(view.getContext()));
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            // The slot order is listener, view, join point.
            Object closureArgs[] = new Object[3];
            closureArgs[0] = this;
            closureArgs[1] = view;
            closureArgs[2] = joinPoint;
            eventDispatcher.aroundClick(new SecurityCenterClickInvoker(closureArgs).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, including checked ones, leave onClick unchanged,
            // although onClick declares no exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked, so the original throwable is thrown as is. The RuntimeException
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
