/*
 * Handles taps on the header row that shows the preset address in LocationListFragment. After the
 * tracing and around-click dispatch, returnPresetLocation ends the picker with the address and
 * location strings that arrived in the fragment's arguments.
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LocationListFragment$7 implements View.OnClickListener {
    final LocationListFragment fragment;

    LocationListFragment$7(LocationListFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickPointcut = null;
    static {
        Factory factory = new Factory("LocationListFragment.java", LocationListFragment$7.class);
        // Made once at class load. Each click wraps it with this listener and the view.
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.photopaper.LocationListFragment$7", "android.view.View", "v", "", "void"), 191);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            EventDispatcher.getInstance().aroundClick(new LocationListClickClosure7(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void returnPresetLocation(LocationListFragment$7 listener, View v, JoinPoint joinPoint) {
        // This row only gets a listener when presetAddress is non-empty, so the address passed
        // here is non-empty. presetLocation can still be null if no location argument was sent.
        LocationListFragment.finishWith(listener.fragment, listener.fragment.presetAddress, listener.fragment.presetLocation);
    }

    // Rethrows checked throwables from the around advice unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
