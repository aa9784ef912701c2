/*
 * Click listener on the sign banner of PlazaToSignView. onClick goes through the EventDispatcher
 * aspect, which reaches onClickBody through a closure; the body opens the owner's signUrl in the
 * H5 service and logs a tracker event chosen by signType. The owner's fields are read at click
 * time, so later show calls take effect without replacing this listener.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.utils.PlazaBrandTracker;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaToSignView$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every JoinPoint that onClick creates.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlazaToSignView owner;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaToSignView.java", PlazaToSignView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaToSignView$1",
                        "android.view.View", "v", "", "void"), 66);
    }

    PlazaToSignView$1(PlazaToSignView owner) {
        this.owner = owner;
    }

    // body of onClick, run by the click aspect through its closure
    static final void onClickBody(PlazaToSignView$1 listener, View v, JoinPoint joinPoint) {
        // signUrl is null until a show call enables the banner, and is reset to null when it is
        // hidden, so such clicks do nothing.
        if (listener.owner.signUrl != null) {
            H5Service.getH5Service().with(listener.owner.getContext()).url(listener.owner.signUrl).open();
            // Type 1 is set by showNearbySign and type 2 by showPlazaSign; any other value opens
            // the page without tracking.
            if (listener.owner.signType == 1) {
                PlazaBrandTracker.trackSignIn();
            } else if (listener.owner.signType == 2) {
                PlazaDetailTracker.trackNearbySignIn();
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The closure casts these slots in this order: listener, view, join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundOnClick(new PlazaToSignClick1Invoker(state).linkClosureAndJoinPoint(69648));
            // Reached only if aroundOnClick returns normally; a throw goes straight to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, escapes unwrapped;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
