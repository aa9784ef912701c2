/*
 * Click listener that shrinks any enlarged food-map anchors and restores the map's background and
 * bottom bar. onClick wraps the listener, view and a join point in a FoodMap2ClickClosure and
 * hands it to EventDispatcher.aroundClick between NBS click-trace enter and exit calls; the
 * closure's run calls resetFoodMapView. That method reads anchorItemViews, anchorInfoView,
 * totalLayout and bottomLayout directly from the owning activity.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.view.FoodMapAnchorItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodMapActivity$2
        implements View.OnClickListener {
    /**
     * Assigned by initJoinPoints when the class loads; its null initializer comes earlier in
     * source, so it cannot overwrite that value.
     */
    private static JoinPoint.StaticPart joinPointStaticPart1 = null;
    final FoodMapActivity activity;

    static {
        initJoinPoints();
    }

    FoodMapActivity$2(FoodMapActivity foodMapActivity) {
        this.activity = foodMapActivity;
    }

    static final void resetFoodMapView(FoodMapActivity$2 listener, View view, JoinPoint joinPoint) {
        // An empty list skips the loop, but the info view, background and bottom bar are still
        // reset; a null list throws NullPointerException.
        for (FoodMapAnchorItemView anchorView : listener.activity.anchorItemViews) {
            // Only anchors now showing the big form switch to small, and each restarts its own
            // current animation; anchors already small are left untouched.
            if (anchorView.getBigAnchorVisibility()) {
                anchorView.showSmallAnchor();
                anchorView.startAnimation(anchorView.getCurrentAnimation());
            }
        }
        // INVISIBLE, so the info view keeps its layout space.
        listener.activity.anchorInfoView.setVisibility(View.INVISIBLE);
        listener.activity.totalLayout.setBackgroundResource(R.drawable.bg_food_map_total_bg1);
        listener.activity.bottomLayout.setVisibility(View.VISIBLE);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FoodMapActivity.java", FoodMapActivity$2.class);
        joinPointStaticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.activity.FoodMapActivity$10", "android.view.View", "v", "", "void"), 635);
    }

    @Override
    public void onClick(View view) {
        // If the advice throws, onClickEventExit is skipped and the Throwable is rethrown
        // unchanged.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart1, this, this, view);
            // The click body runs through the around advice.
            EventDispatcher.getInstance().aroundClick(new FoodMap2ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
