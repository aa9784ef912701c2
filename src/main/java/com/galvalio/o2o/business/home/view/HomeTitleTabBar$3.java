/*
 * Handles a tap on the pay entry of the title bar's popup menu. It closes the popup, records two
 * tracking events and opens the pay screen with the title bar's context rather than the tapped
 * view's. onClick packs the listener, view and join point into an array and passes a closure over
 * it to EventDispatcher.aroundClick.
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
class HomeTitleTabBar$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HomeTitleTabBar titleBar;

    HomeTitleTabBar$3(HomeTitleTabBar homeTitleTabBar) {
        this.titleBar = homeTitleTabBar;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeTitleTabBar.java", HomeTitleTabBar$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.HomeTitleTabBar$3", "android.view.View", "v", "", "void"), 282);
    }

    static final void handleClick(HomeTitleTabBar$3 listener, View view, JoinPoint joinPoint) {
        listener.titleBar.popWindow.dismiss();
        HomeTrackUtils.trackFuncPaymentClick();
        MapServiceLocator.getModule().getPayNavigator().openPay(listener.titleBar.getContext());
        ClassicStatHelper.statEvent("HOMEPAGE_NEW_PAY");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The array order (listener, then view, then join point) matches the parameters of
            // handleClick.
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new HomeTitleTabBarClickClosure3(args).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; a throw skips this exit call and
            // goes straight to the catch below.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable, checked or not, propagates unchanged while onClick declares nothing.
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }
}
