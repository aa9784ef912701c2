/*
 * Handles a click on the change-account control by opening the login screen, routing the call
 * through the event dispatcher's around advice and a click trace. onClick records the trace entry
 * and builds a join point from the static part prepared when the class loads. It then packs the
 * listener, view and join point into ClickAdviceClosure and hands it to the dispatcher, which runs
 * onClickBody through that closure.
 */
package com.galvalio.o2o.business.oauth2.controller;

import android.view.View;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UserInfoBinder$1 implements View.OnClickListener { 
    /**
     * Built once in the static initializer and shared by the join point of every click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final UserInfoBinder binder;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OauthUserInfoController.java", UserInfoBinder$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.oauth2.controller.OauthUserInfoController$1",
                "android.view.View", "v", "", "void"), 28);
    }

    UserInfoBinder$1(UserInfoBinder binder) {
        this.binder = binder;
    }

    // The click body runs through the event dispatcher's around advice
    @Override
    public void onClick(View view)
    { 
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            // The slot order of listener, view and join point must match what
            // ClickAdviceClosure.run reads back.
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            ClickAdviceClosure closure = new ClickAdviceClosure(args);
            EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves onClick with its original type instead of
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    static final void onClickBody(UserInfoBinder$1 listener, View view, JoinPoint joinPoint)
    {
        LoginActivity.start(ActivityUtils.findActivity(view));
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
