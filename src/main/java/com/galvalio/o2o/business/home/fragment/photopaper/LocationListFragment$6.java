/*
 * Handles taps on the no-address entry in LocationListFragment's list header. After the tracing
 * and around-click dispatch, returnEmptyLocation ends the picker through finishWith with an empty
 * address and location. Receivers get empty strings instead of a chosen place.
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LocationListFragment$6 implements View.OnClickListener {
    final LocationListFragment fragment;

    LocationListFragment$6(LocationListFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickPointcut = null;
    static {
        Factory factory = new Factory("LocationListFragment.java", LocationListFragment$6.class);
        // Made once when the class loads and reused for every click's join point.
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.photopaper.LocationListFragment$6", "android.view.View", "v", "", "void"), 181);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            EventDispatcher.getInstance().aroundClick(new LocationListClickClosure6(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void returnEmptyLocation(LocationListFragment$6 listener, View v, JoinPoint joinPoint) {
        // Empty strings, not null, go into the result intent's address and location extras.
        // source_id is still the fragment's sourceId.
        LocationListFragment.finishWith(listener.fragment, "", "");
    }

    // Rethrows checked throwables from the around advice unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
