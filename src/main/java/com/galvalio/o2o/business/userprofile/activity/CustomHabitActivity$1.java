/*
 * Handles a tap in CustomHabitActivity by picking the first item of the first config group and
 * applying it. onClick opens an NBS click trace and builds a join point from the static part
 * prepared at class load. It then passes a HabitFirstClickClosure to EventDispatcher.aroundClick.
 * When the closure runs, it calls the static handleClick, which does the real work and reaches the
 * activity through the listener's activity field.
 */
package com.galvalio.o2o.business.userprofile.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.userprofile.model.UserCustomResponseModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CustomHabitActivity$1 implements View.OnClickListener {
    final CustomHabitActivity activity;

    CustomHabitActivity$1(CustomHabitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state array's order (listener, view, join point) must match the casts in
            // HabitFirstClickClosure.run, which reads slots 0, 1 and 2.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            // The click body runs through the click aspect via the closure
            EventDispatcher.getInstance().aroundClick(new HabitFirstClickClosure(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(CustomHabitActivity$1 _this, View v, JoinPoint jp) {
        // Assumes configGroups holds at least one group and that its first group holds at least
        // one item; get(0) on an empty list throws instead.
        _this.activity.selectedConfig = _this.activity.configGroups.get(0).getItems().get(0);
        _this.activity.applySelectedConfig();
    }

    // Rethrows the advice's checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Runs once from the static block below, so joinPoint is set before any onClick call reads it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CustomHabitActivity.java", CustomHabitActivity$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.userprofile.activity.CustomHabitActivity$1", "android.view.View", "v", "", "void"), 57);
    }

    private static JoinPoint.StaticPart joinPoint;

    static { initJoinPoints(); }
}
