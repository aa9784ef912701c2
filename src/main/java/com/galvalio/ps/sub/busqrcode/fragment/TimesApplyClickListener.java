/*
 * Handles clicks on the times tab. handleClick asks the fragment for pager page 0. onClick makes a
 * join point from the static part prepared at class load, bundles it with this listener and the
 * view, and gives the bundle to the EventDispatcher's aroundClick through a closure. The NBS trace
 * enter and exit calls surround that dispatch.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TimesApplyClickListener implements View.OnClickListener {
    /**
     * Filled before first use by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final BusQrcodeRechargeMainFragment fragment;

    TimesApplyClickListener(BusQrcodeRechargeMainFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BusQrcodeRechargeMainFragment.java", TimesApplyClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRechargeMainFragment$3", "android.view.View",
                "view", "", "void"), 127);
    }

    /**
     * Page 0 is the times page whenever the two-tab layout holding this tab is shown; selectPage
     * highlights this tab and clears the amount tab.
     */
    static final void handleClick(TimesApplyClickListener listener, View view, JoinPoint joinPoint) {
        BusQrcodeRechargeMainFragment.switchToPage(listener.fragment, 0);
    }

    @Override
    public void onClick(View view) {
        // If the dispatch throws, sneakyRethrow passes the throwable on unchanged, and the trace
        // exit call is skipped.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] objArray = new Object[]{this, view, joinPoint};
            eventDispatcher.aroundClick(new ArticleSubmitClickClosure(objArray).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
