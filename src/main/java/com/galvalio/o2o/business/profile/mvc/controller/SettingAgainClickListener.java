/*
 * Handles the confirm button of the password re-entry step. onClick wraps the listener, the view
 * and a join point in a SettingAgainClickClosure and passes it to EventDispatcher.aroundClick.
 * When the aspect proceeds, dispatchClick compares the controller's current entry with the stored
 * one and calls the controller's callback. The join point's static part is built once in the
 * static initializer.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SettingAgainClickListener implements View.OnClickListener {
    /**
     * Assigned during class initialization by initJoinPoints and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final PassWordSettingAgainController controller;

    SettingAgainClickListener(PassWordSettingAgainController passWordSettingAgainController) {
        this.controller = passWordSettingAgainController;
    }

    static final void dispatchClick(com.galvalio.o2o.business.profile.mvc.controller.SettingAgainClickListener dispatcherClazz,
            final View v, JoinPoint joinPoint) {
        // Acts only on a non-null entry that the input view marked valid; otherwise the click is
        // ignored.
        if (dispatcherClazz.controller.passwordValue != null && dispatcherClazz.controller.passwordValid) {
            // TextUtils.equals treats two nulls as equal, but passwordValue is non-null here, so a
            // null confirmedPassword always gives onMismatch. Example: stored "abc123" and entered
            // "abc132" gives onMismatch.
            if (TextUtils.equals(dispatcherClazz.controller.confirmedPassword, dispatcherClazz.controller.passwordValue)) {
                // With no callback set, a match or a mismatch is dropped without any effect.
                if(dispatcherClazz.controller.callback != null) {
                    dispatcherClazz.controller.callback.onMatch();
                }
            } else {
                if(dispatcherClazz.controller.callback != null) {
                    dispatcherClazz.controller.callback.onMismatch();
                }
            }
        }
    }

    // Routes the click through the click aspect, which then calls dispatchClick
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new SettingAgainClickClosure(new Object[] { this, v, joinPoint })
                            .linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Because rethrow returns RuntimeException, this can be written as throw, which ends
            // the catch branch for the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory(
                "PassWordSettingAgainController.java",
                SettingAgainClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1",
            "onClick",
            "com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingAgainController$2",
            "android.view.View",
            "v",
            "",
            "void"),
            60);
    }
}
