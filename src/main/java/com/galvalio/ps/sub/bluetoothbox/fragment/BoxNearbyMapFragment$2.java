/*
 * Handles a tap on the nearby scan button: onClick reports the tap to the trace engine and passes
 * the listener, the view and a new join point to the event dispatcher's around-click call. The
 * action hides the box detail buttons and asks the common service's Bluetooth box service to start
 * a scan with the fragment's context and a null second argument.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.content.Context;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxNearbyMapFragment$2 implements android.view.View.OnClickListener {
    /**
     * Set once by the static initializer; every click builds its join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BoxNearbyMapFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BoxNearbyMapFragment.java", BoxNearbyMapFragment$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxNearbyMapFragment$10", "android.view.View", "v", "", "void"), 419);
    }

    BoxNearbyMapFragment$2(BoxNearbyMapFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(BoxNearbyMapFragment$2 listener, View v, JoinPoint joinPoint) {
        BoxNearbyMapFragment.setDetailVisible(listener.fragment, false);
        // The fragment's getContext returns null if it is detached when the tap is handled, and
        // that null is what startScan then receives.
        ServiceProvider.getCommonService().getBluetoothBoxService().startScan(listener.fragment.getContext(), (String) null);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The click body runs through the event dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new BoxNearbyMap2ClickAdvice(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable as it is; the generic cast lets checked types pass out of
     * onClick undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
