package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the buy button. The body in onBuyClick runs inside EventDispatcher's
 * around-click advice, which gets it as a BuyClickAspect closure.
 */
@NBSInstrumented
class BuyClickListener implements android.view.View.OnClickListener{
    /**
     * Set once by the static initializer before any instance exists, and shared by every JoinPoint
     * made in onClick.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final EquityCardBuyController controller;

    BuyClickListener(EquityCardBuyController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new BuyClickAspect(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so the outer throw only closes the catch block. If the
            // advice throws, onClickEventExit is not reached.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static, so the closure can call it with its state array. joinPoint is unused here.
     */
    static final void onBuyClick(BuyClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.controller.callback != null) {
            listener.controller.callback.onBuy();
        }
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("EquityCardBuyController.java", BuyClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.EquityCardBuyController$1", "android.view.View", "v", "", "void"), 46);
    }

    // Rethrows whatever the around advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
