/*
 * Handles a tap on the go-here button for one box: the listener keeps the fragment and the tapped
 * box, and onClick wraps the tap in trace-engine enter and exit calls while handing the listener,
 * the view and a fresh join point to the event dispatcher's around-click call. The action itself,
 * in onClickBody, asks the fragment to open walking navigation to the box's latitude and
 * longitude.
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
class BoxNearbyMapFragment$10 implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BoxNearbyMapFragment fragment;
    /**
     * Fixed at construction, so showBoxDetail makes a new listener each time a box is shown.
     */
    final BtBoxModel.Data box;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BoxNearbyMapFragment.java", BoxNearbyMapFragment$10.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxNearbyMapFragment$4", "android.view.View", "v", "", "void"), 219);
    }

    BoxNearbyMapFragment$10(BoxNearbyMapFragment fragment, BtBoxModel.Data box) {
        this.fragment = fragment;
        this.box = box;
    }

    static final void onClickBody(BoxNearbyMapFragment$10 listener, View v, JoinPoint joinPoint) {
        listener.fragment.openBaiduNavigation(listener.box.getLatitude(), listener.box.getLongitude());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The click body runs through the event dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new BoxNearbyMap10ClickAdvice(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Casting to the inferred T lets any checked Throwable leave onClick without a throws clause;
     * the declared return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
