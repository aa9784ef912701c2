/*
 * Click listener that clears the food map and loads it again. onClick records an NBS click trace
 * around a call to EventDispatcher.aroundClick, passing a FoodMap6ClickClosure that holds the
 * listener, view and join point; clearFoodMap runs through that closure. Clearing removes every
 * anchor view, hides the info view and resets the background, while the bottom bar is shown later
 * by a posted FoodMapActivity$6$1.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodMapActivity$6
        implements View.OnClickListener {
    /**
     * Assigned once in the static block; because the null initializer comes first in source, it
     * runs before initJoinPoints.
     */
    private static JoinPoint.StaticPart joinPointStaticPart1 = null;
    final FoodMapActivity activity;

    static {
        initJoinPoints();
    }

    FoodMapActivity$6(FoodMapActivity foodMapActivity) {
        this.activity = foodMapActivity;
    }

    static final void clearFoodMap(FoodMapActivity$6 listener, View view, JoinPoint joinPoint) {
        HomeTrackUtils.trackMapReplaceClick();
        // removeAllViewsInLayout drops every anchor view without itself requesting a layout pass.
        listener.activity.anchorContainer.removeAllViewsInLayout();
        listener.activity.anchorInfoView.setVisibility(View.INVISIBLE);
        listener.activity.totalLayout.setBackgroundResource(R.drawable.bg_food_map_total_bg1);
        // The bottom bar is not shown now but by FoodMapActivity$6$1, passed with a 500L delay, so
        // loadFoodMap below starts first.
        ToastUtils2.postDelayed(new FoodMapActivity$6$1(listener), 500L);
        // Runs after the anchors are removed, so the reload starts from an empty container.
        listener.activity.loadFoodMap();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FoodMapActivity.java", FoodMapActivity$6.class);
        joinPointStaticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.activity.FoodMapActivity$4", "android.view.View", "v", "", "void"), 181);
    }

    @Override
    public void onClick(View view) {
        // A Throwable from the advice skips onClickEventExit and is rethrown unchanged.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart1, this, this, view);
            // The click body runs through the around advice.
            EventDispatcher.getInstance().aroundClick(new FoodMap6ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
            return;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable as it is, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
