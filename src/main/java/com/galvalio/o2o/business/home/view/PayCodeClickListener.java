/*
 * Handles a tap on the payment code item of the title bar popup. onClick routes the click through
 * EventDispatcher with an AspectJ join point. handleClick then closes the shared popup of the
 * HomeTitleBar this listener was built with, records two analytics events and opens the payment
 * home page. The popup always exists when this runs, because the listener is set only on a view
 * inside it.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PayCodeClickListener implements View.OnClickListener {
    final HomeTitleBar titleBar;

    PayCodeClickListener(HomeTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        try {
            // If the dispatch throws, the exit call is skipped and the throwable is rethrown
            // unchanged through sneakyThrow.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The event aspect runs the click through the closure, which calls handleClick
            EventDispatcher.getInstance().aroundClick(new HomeTitleBarClickClosure3(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Two separate events are sent: one through HomeTrackUtils before the payment page is opened,
     * and one through ClassicStatHelper after the open call returns.
     */
    static final void handleClick(PayCodeClickListener listener, View v, JoinPoint joinPoint) {
        listener.titleBar.popWindow.dismiss();
        HomeTrackUtils.trackFuncPaymentClick();
        MapServiceLocator.getModule().getPayNavigator().openPayHome(listener.titleBar.getContext());
        ClassicStatHelper.statEvent("HOMEPAGE_NEW_PAY");
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("HomeTitleBar.java", PayCodeClickListener.class);
        // Built once when the class loads; each tap pairs it with this listener and the tapped
        // view.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.HomeTitleBar$3", "android.view.View", "v", "", "void"), 280);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
