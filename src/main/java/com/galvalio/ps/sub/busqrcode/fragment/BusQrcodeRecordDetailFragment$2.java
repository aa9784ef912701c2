/*
 * Click listener that the detail fragment sets on its pay button. Each click is reported to the
 * NBS trace engine and wrapped in an AspectJ join point built from a static part made once at
 * class load. It is then handed as a closure to EventDispatcher.aroundClick. performClick holds
 * the work itself, which starts payment with the fragment's loaded data.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeRecordDetailFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final BusQrcodeRecordDetailFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BusQrcodeRecordDetailFragment.java",
                BusQrcodeRecordDetailFragment$2.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRecordDetailFragment$2",
                "android.view.View", "v", "", "void"), 316);
    }

    BusQrcodeRecordDetailFragment$2(BusQrcodeRecordDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads fragment.data, which is assigned only in showDetail; showDetail is also what first
     * reveals the content holding this button.
     */
    static final void performClick(BusQrcodeRecordDetailFragment$2 listener, View view, JoinPoint joinPoint) {
        BusQrcodeRecordDetailFragment.startPayment(listener.fragment, listener.fragment.data);
    }

    @Override
    public void onClick(View view) {
        try {
            // onClickEventExit is reached only when aroundClick returns normally; any throw skips
            // it and goes to sneakyThrow.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order here matches the performClick parameters: listener, view, join point.
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new BusQrcodeRecordDetailClickTwoClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked throwables from the click advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged. The
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
