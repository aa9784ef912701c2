/*
 * Click listener for the switch-card screen's back area. onClick reports entry and exit to the
 * trace engine, builds a JoinPoint from the static part set in the static initializer, and passes
 * a BusQrcodeSwitchCardBackClickClosure holding this listener, the View and the JoinPoint to
 * EventDispatcher.aroundClick. When that closure runs, handleBackClick only asks the owning
 * fragment to finish its activity.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeSwitchCardFragment$3 implements View.OnClickListener {
    final BusQrcodeSwitchCardFragment fragment;
    /**
     * Assigned once by the static initializer, so it is set before any onClick.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    /**
     * 返回
     */
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint =  Factory.makeJP(joinPointStaticPart, this, this, view);
            // The array order must match the closure's casts: listener, View, JoinPoint.
            EventDispatcher.getInstance().aroundClick(new BusQrcodeSwitchCardBackClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked throwables escape unchanged; onClickEventExit is skipped when the dispatch
            // throws.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleBackClick(BusQrcodeSwitchCardFragment$3 listener, View view, JoinPoint joinPoint) {
        listener.fragment.tryFinishActivity();
    }

    private static void buildJoinPoint() {
        Factory factory = new Factory("BusQrcodeSwitchCardFragment.java", BusQrcodeSwitchCardFragment$3.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeSwitchCardFragment$3", "android.view.View", "view", "", "void"), 82);
    }

    static {
        buildJoinPoint();
    }

    BusQrcodeSwitchCardFragment$3(BusQrcodeSwitchCardFragment busqrcodeswitchcardfragment) {
        fragment = busqrcodeswitchcardfragment;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable leave without a throws clause; this method never
        // returns normally.
        throw (T) thrown;
    }

}
