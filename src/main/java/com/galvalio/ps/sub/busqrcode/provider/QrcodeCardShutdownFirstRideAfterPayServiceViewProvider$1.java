/*
 * Click listener for the button that offers to open the first-ride-after-pay service. Each click
 * is reported to NBSEventTraceEngine, wrapped in an AspectJ join point, and handed to
 * EventDispatcher.aroundClick inside a QrcodeCardShutdownClickClosure, which leads to onClickBody.
 * onClickBody reaches the owning provider and asks its ICardStatusViewProviderParam to hide the
 * loading indicator. The static join-point part is built once at class load and shared by every
 * instance.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class QrcodeCardShutdownFirstRideAfterPayServiceViewProvider$1 implements View.OnClickListener {
    /**
     * Filled once by initStaticPart in the static initializer. Each onClick combines it with the
     * current this and view into a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final QrcodeCardShutdownFirstRideAfterPayServiceViewProvider provider;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("QrcodeCardShutdownFirstRideAfterPayServiceViewProvider.java",
                QrcodeCardShutdownFirstRideAfterPayServiceViewProvider$1.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.galvalio.ps.sub.busqrcode.provider.QrcodeCardShutdownFirstRideAfterPayServiceViewProvider$1",
                "android.view.View", "v", "", "void"), 38);
    }

    QrcodeCardShutdownFirstRideAfterPayServiceViewProvider$1(QrcodeCardShutdownFirstRideAfterPayServiceViewProvider provider) {
        this.provider = provider;
    }

    // Actual click action, run by the around-advice closure
    static final void onClickBody(QrcodeCardShutdownFirstRideAfterPayServiceViewProvider$1 listener, View view, JoinPoint localJoinPoint) {
        listener.provider.getICardStatusViewProviderParam().hideLoading();
    }

    @Override
    public void onClick(View view) {
        try {
            // Enter and exit bracket the dispatch. If aroundClick throws, onClickEventExit is
            // skipped and the Throwable goes straight to rethrow.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, localJoinPoint};
            dispatcher.aroundClick(new QrcodeCardShutdownClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the Throwable unchanged. T is inferred as an unchecked type at the call site, so
     * checked exceptions pass without a throws clause, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
