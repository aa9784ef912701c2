/*
 * Handles a tap on the category label: onClick reports the tap to the trace engine and hands the
 * listener, the view and a join point to the event dispatcher's around-click call. The action
 * hides the detail buttons and calls toggleCategories, which fetches categories on first use and
 * otherwise shows the panel already built.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxNearbyMapFragment$3 implements android.view.View.OnClickListener {
    /**
     * Created once by the static initializer for every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BoxNearbyMapFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BoxNearbyMapFragment.java", BoxNearbyMapFragment$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxNearbyMapFragment$11", "android.view.View", "v", "", "void"), 428);
    }

    BoxNearbyMapFragment$3(BoxNearbyMapFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(BoxNearbyMapFragment$3 listener, View v, JoinPoint joinPoint) {
        BoxNearbyMapFragment.setDetailVisible(listener.fragment, false);
        // Ends with the category panel visible once categories exist; the panel is closed by its
        // left button or by picking an item.
        listener.fragment.toggleCategories();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The click body runs through the event dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new BoxNearbyMap3ClickAdvice(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable unchecked through the inferred generic cast.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
