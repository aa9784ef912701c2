/*
 * Handles a tap on the scan item of the title bar popup. onClick routes the click through
 * EventDispatcher with an AspectJ join point, and handleClick closes the popup of the HomeTitleBar
 * this listener was built with, records the tap and opens the code scanner. The popup exists
 * whenever this runs, because the listener is set only on a view inside it.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ScanCodeClickListener implements View.OnClickListener {
    final HomeTitleBar titleBar;

    ScanCodeClickListener(HomeTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        try {
            // If the dispatch throws, the exit call is skipped and the throwable is rethrown
            // unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The event aspect runs the click through the closure, which calls handleClick
            EventDispatcher.getInstance().aroundClick(new HomeTitleBarClickClosure2(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the scanner with the tapped view's context, whereas the park, pay and coin listeners
     * use the title bar's context.
     */
    static final void handleClick(ScanCodeClickListener listener, View v, JoinPoint joinPoint) {
        listener.titleBar.popWindow.dismiss();
        HomeTrackUtils.trackFuncScanClick();
        ScanCodeService.getInstance().getScanOperations().openScan(v.getContext());
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("HomeTitleBar.java", ScanCodeClickListener.class);
        // Built once when the class loads; each tap pairs it with this listener and the tapped
        // view.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.HomeTitleBar$2", "android.view.View", "v", "", "void"), 262);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
