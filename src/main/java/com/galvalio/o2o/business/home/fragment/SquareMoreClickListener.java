/*
 * Opens the full square list for the current city when the square section's 'more' link is tapped;
 * that link shows only when the square request returns more than one item. Each tap is traced and
 * handed to the event dispatcher's aroundClick with an AspectJ join point, and openPlazaList takes
 * the listener, view and join point kept by the invoker.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.home.activity.FindMorePlazaListActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class SquareMoreClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("HomeGoShoppingFragment.java", SquareMoreClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeGoShoppingFragment$15", "android.view.View", "v", "", "void"), 926);
    }

    /**
     * Held so the static handler can reach the fragment's coordinate getters.
     */
    final HomeGoShoppingFragment fragment;

    SquareMoreClickListener(final HomeGoShoppingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the location through the fragment's getters at tap time, so a location update that
     * arrived after the page loaded is used; longitude goes before latitude, and each is "0.0"
     * with no location.
     */
    static final void openPlazaList(SquareMoreClickListener listener, final View view, JoinPoint point){
        FindMorePlazaListActivity.start(view.getContext(), PlazaManager.getInstance().getCurrentCityId(), String.valueOf(listener.fragment.getCurrentLongitude()), String.valueOf(listener.fragment.getCurrentLatitude()));
    }
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick((new HomeGoShoppingFragment7Invoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648)));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
