/*
 * Handles a tap on the parking item of the title bar popup. onClick passes the click through
 * EventDispatcher with an AspectJ join point, and handleClick closes the popup, records the tap
 * and opens the plaza service page. The popup comes from the HomeTitleBar this listener was built
 * with, which created the popup before the item could be tapped.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicNavigator;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkClickListener implements View.OnClickListener {
    final HomeTitleBar titleBar;

    ParkClickListener(HomeTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        try {
            // If the dispatch throws, the exit call is skipped and the throwable is rethrown
            // unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The event aspect runs the click through the closure, which calls handleClick
            EventDispatcher.getInstance().aroundClick(new HomeTitleBarClickClosure4(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Dismissing first also fires the title bar's dismiss listener, which turns the minus icon
     * back into a plus before navigation starts.
     */
    static final void handleClick(ParkClickListener listener, View v, JoinPoint joinPoint) {
        listener.titleBar.popWindow.dismiss();
        HomeTrackUtils.trackFuncParkingClick();
        ClassicNavigator.openPlazaService(listener.titleBar.getContext());
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("HomeTitleBar.java", ParkClickListener.class);
        // Built once when the class loads; onClick combines it with this listener and the tapped
        // view on each click.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.HomeTitleBar$4", "android.view.View", "v", "", "void"), 290);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
