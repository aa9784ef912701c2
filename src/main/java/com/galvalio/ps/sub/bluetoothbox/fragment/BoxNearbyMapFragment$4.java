/*
 * Handles a tap on the show-mode button: onClick reports the tap to the trace engine and sends the
 * listener, the view and a join point through the event dispatcher's around-click call. The action
 * hides the detail buttons and calls toggleViewMode, which flips the fragment between its map mode
 * and its list mode.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxNearbyMapFragment$4 implements android.view.View.OnClickListener {
    /**
     * Made once by the static initializer; each click builds a join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BoxNearbyMapFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BoxNearbyMapFragment.java", BoxNearbyMapFragment$4.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxNearbyMapFragment$12", "android.view.View", "v", "", "void"), 436);
    }

    BoxNearbyMapFragment$4(BoxNearbyMapFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(BoxNearbyMapFragment$4 listener, View v, JoinPoint joinPoint) {
        BoxNearbyMapFragment.setDetailVisible(listener.fragment, false);
        // Each tap flips viewMode from 0 to 1 or from 1 to 0 and sets the button's text and icon
        // to name the other mode.
        listener.fragment.toggleViewMode();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The click body runs through the event dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new BoxNearbyMap4ClickAdvice(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable, with the generic cast hiding checked types from onClick's
     * signature.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
