/*
 * Click listener that PlazaStoreView puts on its more text. onClick opens a trace event, builds an
 * AspectJ JoinPoint and hands a closure over {listener, view, joinPoint} to
 * EventDispatcher.aroundOnClick, which reaches onClickBody through that closure. onClickBody logs
 * the tracker event and opens the store list for the city and plaza ids captured when the listener
 * was made.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.activity.PlazaFindStoreActivity;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaStoreView$1 implements View.OnClickListener {
    /**
     * Describes the onClick execution; it is set once by the static initializer, so every
     * JoinPoint built in onClick shares it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlazaStoreView storeView;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // The signature lists modifiers, name, declaring type, parameter type and name, no
        // exceptions, and a void return for onClick.
        Factory factory = new Factory("PlazaStoreView.java", PlazaStoreView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaStoreView$1",
                        "android.view.View", "view", "", "void"), 68);
    }

    /**
     * The arguments come as cityId then plazaId, so a caller that swaps them sends the ids to the
     * wrong launch parameters.
     */
    PlazaStoreView$1(PlazaStoreView storeView, String cityId, String plazaId) {
        this.storeView = storeView;
        this.plazaId = plazaId;
        this.cityId = cityId;
    }

    final String cityId;
    final String plazaId;

    // body of onClick, run by the click aspect through its closure
    static final void onClickBody(PlazaStoreView$1 listener, View v, JoinPoint joinPoint) {
        // Runs only if the aspect proceeds through the closure; tracking comes first, so the event
        // is logged even when the launch throws.
        PlazaDetailTracker.trackNearbyStoreMore();
        PlazaFindStoreActivity.launch(listener.storeView.getContext(), listener.cityId, listener.plazaId,
                "MALL_PLAZADETAIL_ENTER", "全部门店");
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The closure casts these slots in exactly this order: listener, view, join point.
            Object[] state = {this, v, joinPoint};
            // The flag value is passed through unchanged to link the closure with its join point.
            dispatcher.aroundOnClick(new PlazaStoreClick1Invoker(state).linkClosureAndJoinPoint(69648));
            // Reached only if aroundOnClick returns normally; a throw skips it and goes straight
            // to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or body threw, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable escapes as is; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
