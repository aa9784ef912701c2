/*
 * Click listener for the right button of the top-up view. It follows the same path as the
 * left-button listener: trace enter, AspectJ join point, then EventDispatcher.aroundClick with a
 * QrcodeNeedFillUpClickClosure2 that leads to onClickBody. The body calls onRecharge on the owning
 * provider's param. The static join-point part is created once at class load.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class QrcodeNeedFillUpViewProvider$2 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance. makeJP adds the per-click
     * this and view.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final QrcodeNeedFillUpViewProvider provider;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("QrcodeNeedFillUpViewProvider.java",
                QrcodeNeedFillUpViewProvider$2.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.provider.QrcodeNeedFillUpViewProvider$2",
                "android.view.View", "v", "", "void"), 62);
    }

    QrcodeNeedFillUpViewProvider$2(QrcodeNeedFillUpViewProvider provider) {
        this.provider = provider;
    }

    // Actual click action, run by the around-advice closure
    static final void onClickBody(QrcodeNeedFillUpViewProvider$2 listener, View view, JoinPoint localJoinPoint) {
        listener.provider.getICardStatusViewProviderParam().onRecharge();
    }

    @Override
    public void onClick(View view) {
        try {
            // If the dispatch throws, onClickEventExit is skipped and rethrow passes the Throwable
            // on unchanged.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, localJoinPoint};
            dispatcher.aroundClick(new QrcodeNeedFillUpClickClosure2(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable as is. T is inferred as unchecked at the call site, so checked
     * exceptions escape without a declaration, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
