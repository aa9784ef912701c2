/*
 * Click listener that opens MyFoodRecordActivity from the food map and records a map achievement
 * click. onClick enters an NBS click trace, builds an AspectJ join point with this listener as
 * this and target and the view as argument, and passes a FoodMap5ClickClosure over them to
 * EventDispatcher.aroundClick. openFoodRecord is invoked only by that closure's run; the trace
 * exit follows when aroundClick returns.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodMapActivity$5
        implements View.OnClickListener {
    /**
     * Set by initJoinPoints during class loading; the null initializer sits above the static
     * block, so it runs first and cannot clear the value.
     */
    private static JoinPoint.StaticPart joinPointStaticPart1 = null;
    final FoodMapActivity activity;

    static {
        initJoinPoints();
    }

    FoodMapActivity$5(FoodMapActivity foodMapActivity) {
        this.activity = foodMapActivity;
    }

    static final void openFoodRecord(FoodMapActivity$5 listener, View view, JoinPoint joinPoint) {
        // Uses the clicked view's context for the launch; an exception here also skips the
        // tracking call below.
        MyFoodRecordActivity.launch(view.getContext());
        HomeTrackUtils.trackMapAchieveClick();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FoodMapActivity.java", FoodMapActivity$5.class);
        joinPointStaticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.activity.FoodMapActivity$3", "android.view.View", "v", "", "void"), 174);
    }

    @Override
    public void onClick(View view) {
        // Any Throwable from the advice skips onClickEventExit and is rethrown as is.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart1, this, this, view);
            // The click body runs through the around advice.
            EventDispatcher.getInstance().aroundClick(new FoodMap5ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
