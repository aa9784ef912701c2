/*
 * Click handler for the scan refresh icon. It stops the fragment's scan when one is running and
 * starts one otherwise. onClick brackets the click with NBSEventTraceEngine enter and exit calls
 * and passes an AspectJ closure to EventDispatcher.aroundClick. The toggle itself is in the static
 * onClickAdvice.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RefreshClickListener implements View.OnClickListener {

    final BluetoothDevicesListFragment fragment;

    RefreshClickListener(BluetoothDevicesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The closure carries the listener, the view and a join point built from staticPart.
            EventDispatcher.getInstance().aroundClick(new BluetoothDevicesListClickClosure(new Object[]{this, v, Factory.makeJP(staticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the fragment's package-visible scanning flag to decide which way to toggle.
     */
    static final void onClickAdvice(RefreshClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.fragment.scanning) {
            listener.fragment.stopScan();
        } else {
            listener.fragment.startScan();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged, even
        // a checked one. The return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Filled once in the static initializer when the class loads, and shared by every click.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {
        Factory factory = new Factory("BluetoothDevicesListFragment.java", RefreshClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.BluetoothDevicesListFragment$12", "android.view.View", "v", "", "void"), 479);
    }
}
