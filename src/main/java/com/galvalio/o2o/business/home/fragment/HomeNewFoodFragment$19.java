/*
 * Handles clicks on the store section's more button, which bindStoreList shows only when more than
 * 2 stores arrived. onClick doesn't run the action directly: it wraps this listener, the view and
 * a join point into a NewFoodFragment19ClickWrapper for EventDispatcher.aroundClick, bracketed by
 * NBSEventTraceEngine calls, and the action lives in the static handleClick.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.DiscoveryFoodStoreActivity;
import com.galvalio.o2o.business.home.utils.FoodItemStatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeNewFoodFragment$19 implements View.OnClickListener {
    final HomeNewFoodFragment owner;

    HomeNewFoodFragment$19(HomeNewFoodFragment owner1){
        owner=owner1;
    }

    static final void handleClick(HomeNewFoodFragment$19 ajc$this,View v,JoinPoint joinPoint){
        // Passes the same string that setUserVisibleHint sends as the tab's page event, then
        // records the more-stores click.
        DiscoveryFoodStoreActivity.start(v.getContext(), "APP_PUB_HOMEPAGE_CATE_SW");
        FoodItemStatUtils.trackGourmetShopMore();
    }

    private static JoinPoint.StaticPart ajc$swJpMethodField0;
    static {
        // The static part must exist before any click, so it is built when the class loads.
        ajc$preClinit();
    }
    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("HomeNewFoodFragment.java", HomeNewFoodFragment$19.class);
        ajc$swJpMethodField0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeNewFoodFragment$7", "android.view.View", "v", "", "void"), 489);
    }



    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            {
                EventDispatcher.getInstance().aroundClick(new NewFoodFragment19ClickWrapper(new Object[]{this, v, Factory.makeJP(ajc$swJpMethodField0, this, this, v)
                }).linkClosureAndJoinPoint(69648));
            }
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // passes any exception of the click aspect on unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable, checked or not, propagates as is.
        throw (T) thrown;
    }
}
