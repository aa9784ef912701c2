/*
 * Handles a tap on the category panel's left view: onClick reports the tap to the trace engine and
 * passes the listener, the view and a join point to the event dispatcher's around-click call. The
 * action hides the category container directly through the fragment's package-private field.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxNearbyMapFragment$5 implements android.view.View.OnClickListener {
    /**
     * Built once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BoxNearbyMapFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BoxNearbyMapFragment.java", BoxNearbyMapFragment$5.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxNearbyMapFragment$13", "android.view.View", "v", "", "void"), 444);
    }

    /**
     * Holds only the fragment, since closing the panel needs no box or category.
     */
    BoxNearbyMapFragment$5(BoxNearbyMapFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(BoxNearbyMapFragment$5 listener, View v, JoinPoint joinPoint) {
        // This only closes the panel, leaving the selected category and boxes unchanged.
        listener.fragment.categoryContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The click body runs through the event dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new BoxNearbyMap5ClickAdvice(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged; the cast to the inferred T lets checked exceptions
     * leave onClick undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
