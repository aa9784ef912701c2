package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of CoinTwoBtnDialog's dismiss area: closes the dialog if it is showing. The click
 * is routed through EventDispatcher with an AspectJ join point; dismissIfShowing holds the logic.
 */
@NBSInstrumented
class CoinTwoBtnDialog$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        Factory factory = new Factory("CoinTwoBtnDialog.java", CoinTwoBtnDialog$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.coin.view.CoinTwoBtnDialog$1", "android.view.View",
                "v", "", "void"), 0);
    }

    final CoinTwoBtnDialog dialog;

    CoinTwoBtnDialog$1(CoinTwoBtnDialog dialog) {
        this.dialog = dialog;
    }

    static final void dismissIfShowing(CoinTwoBtnDialog$1 listener, View v, JoinPoint joinPoint) {
        if (listener.dialog.isShowing()) {
            listener.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new CoinTwoBtnClick1Closure(new Object[]{this, v, joinPoint})
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
