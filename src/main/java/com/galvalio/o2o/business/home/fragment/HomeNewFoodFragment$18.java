/*
 * Handles clicks on the find-food entrance image bound in initViews. onClick hands this listener,
 * the view and a join point from the class's static part to EventDispatcher.aroundClick inside a
 * NewFoodFragment18ClickWrapper, between NBSEventTraceEngine enter and exit calls; the action
 * itself is in the static handleClick.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.UnknownFoodActivity;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeNewFoodFragment$18 implements View.OnClickListener {
    final HomeNewFoodFragment owner;

    HomeNewFoodFragment$18(HomeNewFoodFragment owner1){
        owner=owner1;
    }

    static final void handleClick(HomeNewFoodFragment$18 ajc$this,View v,JoinPoint joinPoint){
        // Opens UnknownFoodActivity from the clicked view's context, then records the discovery
        // click.
        UnknownFoodActivity.start(v.getContext(), false, false);
        HomeTrackUtils.trackCateDiscoveryClick();
    }

    private static JoinPoint.StaticPart ajc$swJpMethodField0;
    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("HomeNewFoodFragment.java", HomeNewFoodFragment$18.class);
        // Runs once at class load; every click reuses the resulting static part.
        ajc$swJpMethodField0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeNewFoodFragment$6", "android.view.View", "v", "", "void"), 475);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            {
                EventDispatcher.getInstance().aroundClick(new NewFoodFragment18ClickWrapper(new Object[]{this, v, Factory.makeJP(ajc$swJpMethodField0, this, this, v)
                }).linkClosureAndJoinPoint(69648));
            }
            // Reached only when dispatch returns normally; a throw goes straight to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // passes any exception of the click aspect on unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Returning RuntimeException only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
