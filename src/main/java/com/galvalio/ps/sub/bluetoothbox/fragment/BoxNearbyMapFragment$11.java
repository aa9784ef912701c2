/*
 * Handles a tap on the detail button for one box: the constructor stores the fragment and the box,
 * and onClick brackets the tap with trace-engine enter and exit calls around the event
 * dispatcher's around-click call, which receives the listener, the view and a join point made from
 * the static part. onClickBody passes the stored box to the fragment's openBoxDetail accessor.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxNearbyMapFragment$11 implements View.OnClickListener {
    /**
     * Filled by the static initializer before any instance exists; each click wraps it in a new
     * join point with this listener as both this and target.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BoxNearbyMapFragment fragment;
    /**
     * Bound at construction and never changed, so the button keeps acting on this box until
     * showBoxDetail installs a new listener.
     */
    final BtBoxModel.Data box;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BoxNearbyMapFragment.java", BoxNearbyMapFragment$11.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxNearbyMapFragment$5", "android.view.View", "v", "", "void"), 225);
    }

    BoxNearbyMapFragment$11(BoxNearbyMapFragment fragment, BtBoxModel.Data box) {
        this.fragment = fragment;
        this.box = box;
    }

    static final void onClickBody(BoxNearbyMapFragment$11 listener, View v, JoinPoint joinPoint) {
        // Opens the H5 detail page for this box through openBoxDetail.
        BoxNearbyMapFragment.openBoxDetail(listener.fragment, listener.box);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The click body runs through the event dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new BoxNearbyMap11ClickAdvice(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged; the unchecked cast to T hides checked exceptions
     * from the compiler, so onClick needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
