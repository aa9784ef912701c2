/*
 * Handles a tap on the help text of the recharge result's exception layout by opening the card
 * help page in a web view. onClick records the tap with the trace engine, builds a join point from
 * the static part prepared in the class initializer, and passes the listener, view and join point
 * to the event dispatcher inside a closure. handleClick then does the actual work.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.manager.BusCardExManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CardHelpClickListener implements View.OnClickListener {
    /**
     * The activity of this fragment hosts the web page that is opened.
     */
    final BusQrcodeRechargeResultFragment fragment;

    static {
        // Prepares the join point static part once, before any click can arrive.
        initJoinPoint();
    }

    CardHelpClickListener(BusQrcodeRechargeResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            // The click is routed through the event aspect, which calls handleClick via the closure.
            dispatcher.dispatchClick(new BusQrcodeRechargeResultClickClosure(closureArgs)
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the throwable unchanged, including checked ones, instead of wrapping it.
            throw rethrowUnchecked(throwable);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory(
                "BusQrcodeRechargeResultFragment.java", CardHelpClickListener.class);
        joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRechargeResultFragment$2",
                        "android.view.View", "view", "", "void"), 156);
    }

    /**
     * This field has no initializer, so declaring it after the static block does not overwrite the
     * value set by initJoinPoint.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static final void handleClick(CardHelpClickListener listener, View view, JoinPoint joinPoint) {
        // The URL is the H5 host followed by the card help path, and BusCardExManager supplies the
        // right view of the title bar.
        ServiceProvider.getCommonService().createWebBuilder(listener.fragment.getActivity())
                .setUrl(ApiVersionProvider.getH5Host() + "/app/onecard/cardHelp?cardType=")
                .setRightViewCreator(new BusCardExManager.RightViewCreator()).start();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
