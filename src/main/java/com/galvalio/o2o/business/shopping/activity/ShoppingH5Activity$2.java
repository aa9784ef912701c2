/*
 * Click listener for the shopping-cart image in the shopping H5 title bar. onClick reports the
 * click to the NBS trace engine, builds a JoinPoint from a static part prepared once at class
 * load, and hands a ShoppingH5ClickAdvice closure to EventDispatcher.aroundClick. That closure
 * calls handleClick, which opens the shopping cart through TradeService using the clicked view's
 * context.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.content.Context;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShoppingH5Activity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ShoppingH5Activity activity;

    static {
        // Runs once when the class loads, so every click reuses the same static part.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ShoppingH5Activity.java", ShoppingH5Activity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.activity.ShoppingH5Activity$2",
                        "android.view.View", "view", "", "void"), 79);
    }

    ShoppingH5Activity$2(ShoppingH5Activity activity) {
        this.activity = activity;
    }

    static final void handleClick(ShoppingH5Activity$2 listener, View v, JoinPoint jp) {
        Context context = v.getContext();
        TradeService.getInstance().getTradeOperations().openShoppingCart(context);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v,this);

            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            // The state array order, listener then view then JoinPoint, must match the casts in
            // ShoppingH5ClickAdvice.run.
            EventDispatcher.getInstance().aroundClick(
                    new ShoppingH5ClickAdvice(new Object[]{this, v, jp}).linkClosureAndJoinPoint(
                            69648));
            // Not reached if aroundClick throws; the catch passes the throwable on unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, so onClick needs no throws clause
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
