package com.galvalio.ps.sub.busqrcode.provider;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the recharge button. The host's refresh opens the recharge page of this card.
 * The action runs through the around-click dispatch.
 */
@NBSInstrumented
class QrcodeCardInsufficientBalanceViewProvider$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final QrcodeCardInsufficientBalanceViewProvider provider;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("QrcodeCardInsufficientBalanceViewProvider.java", QrcodeCardInsufficientBalanceViewProvider$1.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.provider.QrcodeCardInsufficientBalanceViewProvider$1",
                "android.view.View", "v", "", "void"), 43);
    }

    QrcodeCardInsufficientBalanceViewProvider$1(QrcodeCardInsufficientBalanceViewProvider provider) {
        this.provider = provider;
    }

    // Actual click action, run by the around-advice closure
    static final void handleRechargeClick(QrcodeCardInsufficientBalanceViewProvider$1 listener, View view, JoinPoint localJoinPoint) {
        listener.provider.getICardStatusViewProviderParam().refresh();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            Object[] args = {this, view, localJoinPoint};
            EventDispatcher.getInstance().aroundClick(new QrcodeCardInsufficientBalanceClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
