/*
 * Click listener for the risk-interception view's left button, which closes the card status view
 * through the provider's param. onClick reports entry and exit to NBSEventTraceEngine and builds a
 * JoinPoint from the static part prepared in the class initializer. It then passes
 * EventDispatcher.aroundClick a QrcodeRiskInterceptionClickClosure1 that holds this listener, the
 * view and the join point. The close happens only when that closure's run calls back into
 * onClickBody.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class QrcodeRiskInterceptionViewProvider$1 implements View.OnClickListener {
    final QrcodeRiskInterceptionViewProvider provider;

    @Override
    public void onClick(android.view.View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v,this);
            JoinPoint jp = Factory.makeJP(JoinPointSig, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order here must match the casts in the closure's run: listener, then View, then
            // JoinPoint.
            Object[] params = new Object[]{this, v, jp};
            dispatcher.aroundClick(new QrcodeRiskInterceptionClickClosure1(params).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates unchanged; when something throws,
            // onClickEventExit is not reached.
            throw rethrowUnchecked(throwable);
        }

    }

    /**
     * Set by the static initializer, which runs before any instance exists, so onClick never sees
     * null.
     */
    private static JoinPoint.StaticPart JoinPointSig = null;

    private static void initJoinPoints() {
        Factory join = new Factory("QrcodeRiskInterceptionViewProvider.java",QrcodeRiskInterceptionViewProvider$1.class);
        JoinPointSig = join.makeSJP("method-execution", join.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.provider.QrcodeRiskInterceptionViewProvider$1", "android.view.View", "v", "", "void"), 54);
    }
    static {
        initJoinPoints();
    }
    QrcodeRiskInterceptionViewProvider$1(QrcodeRiskInterceptionViewProvider qrcodeRiskInterceptionViewProvider) {
        this.provider = qrcodeRiskInterceptionViewProvider;
    }

    /**
     * Static, with the listener passed explicitly, so the closure can invoke the click body from
     * its saved state.
     */
    static final void onClickBody(QrcodeRiskInterceptionViewProvider$1 listener, View view, JoinPoint joinPoint) {
        listener.provider.getICardStatusViewProviderParam().close();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and performs no check, so the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
