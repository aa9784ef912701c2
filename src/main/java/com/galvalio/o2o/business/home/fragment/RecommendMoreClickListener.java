/*
 * Opens the full square list for the current city when the recommend section's 'more' link is
 * tapped, which shows only after four squares arrive. The tap is traced and routed through the
 * event dispatcher's aroundClick with an AspectJ join point; openPlazaListFromRecommend receives
 * the listener, view and join point held by the invoker.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.home.activity.FindMorePlazaListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class RecommendMoreClickListener implements View.OnClickListener {
    /**
     * Shared across instances and set once when the class initialises.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("HomeGoShoppingFragment.java", RecommendMoreClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeGoShoppingFragment$18", "android.view.View", "v", "", "void"), 980);
    }

    final HomeGoShoppingFragment fragment;

    RecommendMoreClickListener(final HomeGoShoppingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes longitude before latitude, both as strings from the fragment's getters; with no known
     * location each is "0.0". The call matches the one made by the square section's 'more'
     * listener.
     */
    static final void openPlazaListFromRecommend(RecommendMoreClickListener listener, final View view, JoinPoint point){
        FindMorePlazaListActivity.start(view.getContext(), PlazaManager.getInstance().getCurrentCityId(), String.valueOf(listener.fragment.getCurrentLongitude()), String.valueOf(listener.fragment.getCurrentLatitude()));
    }
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick((new HomeGoShoppingFragment10Invoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648)));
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
