/*
 * Handles a tap on the coin item of the title bar popup. onClick routes the click through
 * EventDispatcher with an AspectJ join point, and handleClick closes the popup of the HomeTitleBar
 * this listener was built with, records the tap and starts the CoinService API with the bar's
 * context. The popup exists whenever this runs, because the listener is set only on a view inside
 * it.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class WhaleCoinClickListener implements View.OnClickListener {
    final HomeTitleBar titleBar;

    WhaleCoinClickListener(HomeTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        try {
            // If the dispatch throws, the exit call is skipped and the throwable is rethrown
            // unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The event aspect runs the click through the closure, which calls handleClick
            EventDispatcher.getInstance().aroundClick(new HomeTitleBarClickClosure5(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Dismissing first also fires the title bar's dismiss listener, which switches the minus icon
     * back to a plus before the coin API starts.
     */
    static final void handleClick(WhaleCoinClickListener listener, View v, JoinPoint joinPoint) {
        listener.titleBar.popWindow.dismiss();
        HomeTrackUtils.trackFuncGetGoldClick();
        CoinService.getInstance().getApi().start(listener.titleBar.getContext());
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("HomeTitleBar.java", WhaleCoinClickListener.class);
        // Built once when the class loads; onClick combines it with this listener and the tapped
        // view.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.HomeTitleBar$5", "android.view.View", "v", "", "void"), 298);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
