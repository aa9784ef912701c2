/*
 * Handles taps on LocationListFragment's clear button. After the tracing and around-click
 * dispatch, clearSearchText empties the search box and starts a reverse geocode of the current
 * location, bringing back the nearby-places list.
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LocationListFragment$3 implements View.OnClickListener {
    final LocationListFragment fragment;

    LocationListFragment$3(LocationListFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickPointcut = null;
    static {
        Factory factory = new Factory("LocationListFragment.java", LocationListFragment$3.class);
        // Made once when the class loads. Each click builds its join point from it.
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.photopaper.LocationListFragment$3", "android.view.View", "v", "", "void"), 141);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener, view and join point go into the closure's argument array in that
            // order.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            EventDispatcher.getInstance().aroundClick(new LocationListClickClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void clearSearchText(LocationListFragment$3 listener, View v, JoinPoint joinPoint) {
        // Setting empty text also runs the fragment's text watcher. When the text becomes empty,
        // the watcher hides this clear button and starts a reverse geocode before the explicit
        // call below.
        listener.fragment.searchEdit.setText("");
        listener.fragment.reverseGeocodeCurrentLocation();
    }

    // Rethrows checked throwables from the around advice unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
