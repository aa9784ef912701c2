/*
 * Opens the payment settings through the pay service when the pay row is clicked. onClick notifies
 * the NBS trace engine on entry and exit, creates an AspectJ join point for the click, and places
 * this listener, the view and the join point in a three-slot array. It passes a
 * SecurityCenterSecondClickInvoker built from that array to EventDispatcher.aroundClick. The
 * navigation lives in onClickBody.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the payment settings row. fragment is the owning fragment.
 */
@NBSInstrumented
class SecurityCenterFragment$2 implements View.OnClickListener {
    /**
     * Filled by preClinit during class initialization, before any instance can receive a click,
     * and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SecurityCenterFragment fragment;

    static {
        preClinit();
    }

    /**
     * Records the onClick(View v) signature of this class as an AspectJ method-execution static
     * part.
     */
    private static void preClinit() {
        Factory factory = new Factory("SecurityCenterFragment.java", SecurityCenterFragment$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.SecurityCenterFragment$2",
                "android.view.View", "v", "", "void"), 76);
    }

    SecurityCenterFragment$2(SecurityCenterFragment fragment) {
        this.fragment = fragment;
    }

    // Click body, run through the around-closure
    static final void onClickBody(SecurityCenterFragment$2 listener, View view, JoinPoint joinPoint) {
        // Only the view's context is used. The listener and join point arguments are not read.
        MapServiceLocator.getModule().getPayService().openPaySetting(view.getContext());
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
            eventDispatcher.aroundClick(new SecurityCenterSecondClickInvoker(closureArgs).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows without wrapping, so checked exceptions pass through a method that declares
            // none.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast is erased, so the original object is thrown. The declared return type
     * only lets the caller use throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
