/*
 * Runs the device fingerprint check when the fingerprint row is clicked. onClick traces the click
 * with the NBS engine, builds an AspectJ join point, and hands a SecurityCenterThirdClickInvoker
 * over the listener, view and join point to EventDispatcher.aroundClick. In onClickBody, a device
 * without a fingerprint is marked abnormal at once and shown a message, without any network call.
 * Otherwise the owning fragment sends a verification request.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.ResourceUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the device fingerprint row. fragment is the owning fragment.
 */
@NBSInstrumented
class SecurityCenterFragment$3 implements View.OnClickListener {
    /**
     * Created once in the static initializer by preClinit and read by makeJP on every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The fragment receives the result. Its private state and dialog methods are reached through
     * the static accessors on SecurityCenterFragment.
     */
    final SecurityCenterFragment fragment;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("SecurityCenterFragment.java", SecurityCenterFragment$3.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.SecurityCenterFragment$3",
                "android.view.View", "v", "", "void"), 82);
    }

    SecurityCenterFragment$3(SecurityCenterFragment fragment) {
        this.fragment = fragment;
    }

    // Click body, run through the around-closure
    static final void onClickBody(SecurityCenterFragment$3 listener, View view, JoinPoint joinPoint) {
        // Null and empty fingerprints both take this branch, because TextUtils.isEmpty is true for
        // either.
        if (TextUtils.isEmpty(DeviceInfoProvider.getFingerprint())) {
            // The private updateFingerprintState and showSecurityMessage are reached through the
            // fragment's static package-level accessors.
            SecurityCenterFragment.updateFingerprintStateOn(listener.fragment, false);
            SecurityCenterFragment.showSecurityMessageOn(listener.fragment, ResourceUtils.getString(R.string.setting_security_check_msg_1));
        } else {
            // checkDeviceFingerprint is package-visible, so it is called directly. The result
            // arrives later through its callback.
            listener.fragment.checkDeviceFingerprint();
        }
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
            eventDispatcher.aroundClick(new SecurityCenterThirdClickInvoker(closureArgs).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the original throwable, whether checked or unchecked, without wrapping it.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
