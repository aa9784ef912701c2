/*
 * Click listener that refreshes its UnknownFoodActivity, gated by ClickDebouncer. onClick brackets
 * the work with NBS click-trace enter and exit calls and passes an UnknownFoodActivity5Closure
 * holding the listener, view and an AspectJ join point to EventDispatcher.aroundClick.
 * refreshIfEnabled is the click's work, and it records a switch-repeat event before calling
 * refresh on the activity.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.FoodItemStatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UnknownFoodActivity$5
        implements View.OnClickListener {
    /**
     * Set once in the static block at class load; the null initializer above that block runs
     * first, so the value stays.
     */
    private static JoinPoint.StaticPart joinPointStaticPart1 = null;
    final UnknownFoodActivity activity;

    static {
        initJoinPoints();
    }

    UnknownFoodActivity$5(UnknownFoodActivity unknownFoodActivity) {
        this.activity = unknownFoodActivity;
    }

    static final void refreshIfEnabled(UnknownFoodActivity$5 listener, View view, JoinPoint joinPoint) {
        // When canClick returns false the click is dropped: neither the tracking call nor refresh
        // runs.
        if (ClickDebouncer.canClick()) {
            // Recorded before refresh, so the event is logged even if refresh then throws.
            FoodItemStatUtils.trackXiaofanSwitchRepeat();
            listener.activity.refresh();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UnknownFoodActivity.java", UnknownFoodActivity$5.class);
        joinPointStaticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.activity.UnknownFoodActivity$5", "android.view.View", "v", "", "void"), 149);
    }

    @Override
    public void onClick(View view) {
        // Any Throwable from the advice skips onClickEventExit and is rethrown unchanged through
        // sneakyThrow.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart1, this, this, view);
            // The click body runs through the around advice.
            EventDispatcher.getInstance().aroundClick(new UnknownFoodActivity5Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
