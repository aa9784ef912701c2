/*
 * Handles taps on the forget-pay-password entry. onClick packs the listener, the view and a join
 * point into a closure and hands it to EventDispatcher.aroundClick. When the aspect proceeds, the
 * closure calls the static dispatchClick, which logs a statistics event and opens the
 * forget-pay-password screen. The join point's static part is built once in the class's static
 * initializer, before any click can happen.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.mvc.view.PassWordManageView;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ForgetPayPwdClickListener implements View.OnClickListener {
    /**
     * Shared by every instance; initJoinPoints assigns it during class initialization, and onClick
     * reads it for each join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final PassWordManageController controller;

    final PassWordManageView view;

    ForgetPayPwdClickListener(PassWordManageController passWordManageController, PassWordManageView passWordManageView) {
        this.controller = passWordManageController;
        this.view = passWordManageView;
    }

    /**
     * Static so the closure can call it with the listener passed in as data; it takes the context
     * from the stored view, not from the tapped view v.
     */
    static final void dispatchClick(com.galvalio.o2o.business.profile.mvc.controller.ForgetPayPwdClickListener dispatcherClazz,
            final View v, JoinPoint joinPoint) {
        StatHelper.trackLegacy(AppContextHolder.getContext(),
                "TJ_INDIVIDUAL_CENTER_SET_PAY_PASSWORD_MANAGEMENT_FORGET");
        MapServiceLocator.getModule().getPayNavigator()
            .openForgetPayPwd(dispatcherClazz.view.getContext());
    }

    // Routes the click through the click aspect, which then calls dispatchClick
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new ForgetPayPwdClickClosure(new Object[] { this, v, joinPoint })
                            .linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; a throwable skips this call and goes
            // to rethrow.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Because rethrow declares a RuntimeException return, the call can be written as
            // throw, so the compiler treats this branch as ending.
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
                "PassWordManageController.java",
                ForgetPayPwdClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1",
            "onClick",
            "com.galvalio.o2o.business.profile.mvc.controller.PassWordManageController$2",
            "android.view.View",
            "v",
            "",
            "void"),
            30);
    }
}
