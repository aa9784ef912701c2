/*
 * Handles taps on LocationListFragment's search button. After tracing and the around-click
 * dispatch, searchOrReverseLocate reads the search box. Empty text starts a reverse geocode of the
 * current location. Any other text starts a nearby keyword search through the fragment's static
 * searchPoi entry point.
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LocationListFragment$4 implements View.OnClickListener {
    final LocationListFragment fragment;

    LocationListFragment$4(LocationListFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickPointcut = null;
    static {
        Factory factory = new Factory("LocationListFragment.java", LocationListFragment$4.class);
        // Made once at class load and shared by the join points of all clicks.
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.photopaper.LocationListFragment$4", "android.view.View", "v", "", "void"), 149);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            EventDispatcher.getInstance().aroundClick(new LocationListClickClosure4(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The join point argument is not read. The choice depends only on the text in the search box.
     */
    static final void searchOrReverseLocate(LocationListFragment$4 listener, View v, JoinPoint joinPoint) {
        String keyword = listener.fragment.searchEdit.getText().toString();
        // Null or empty text counts as empty. Whitespace such as "  " does not, so it goes to the
        // keyword search, which trims it before sending.
        if (TextUtils.isEmpty(keyword)) {
            listener.fragment.reverseGeocodeCurrentLocation();
        } else {
            LocationListFragment.searchPoi(listener.fragment, keyword);
        }
    }

    // Rethrows checked throwables from the around advice unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
