/*
 * Handles clicks on the topic section's more button bound in initViews. The static handleClick
 * opens DiscoveryFoodTopicActivity and records the click; onClick goes through
 * EventDispatcher.aroundClick instead, passing a HomeNewFoodClickClosure built from this listener,
 * the view and a join point, between NBSEventTraceEngine enter and exit calls.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.DiscoveryFoodTopicActivity;
import com.galvalio.o2o.business.home.utils.FoodItemStatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeNewFoodFragment$20 implements View.OnClickListener {
    final HomeNewFoodFragment owner;

    HomeNewFoodFragment$20(HomeNewFoodFragment owner1){
        owner=owner1;
    }

    static final void handleClick(HomeNewFoodFragment$20 ajc$this,View v,JoinPoint joinPoint){
        // Only the view's context is needed; owner isn't read here.
        DiscoveryFoodTopicActivity.start(v.getContext());
        FoodItemStatUtils. trackCateTopicMore();
    }

    private static JoinPoint.StaticPart ajc$swJpMethodField0;
    static {
        ajc$preClinit();
    }
    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("HomeNewFoodFragment.java", HomeNewFoodFragment$20.class);
        // Built once at class load and shared by every click's join point.
        ajc$swJpMethodField0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeNewFoodFragment$8", "android.view.View", "v", "", "void"), 496);
    }


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            {
                EventDispatcher.getInstance().aroundClick(new HomeNewFoodClickClosure(new Object[]{this, v, Factory.makeJP(ajc$swJpMethodField0, this, this, v)
                }).linkClosureAndJoinPoint(69648));
            }
            // Skipped when dispatch throws; the catch rethrows without calling exit.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // passes any exception of the click aspect on unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the caught object unchanged; the RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
