/*
 * Handles the finish tap in CustomHabitActivity: it records a pass event, opens the home screen,
 * stores a flag and closes the activity. onClick runs inside an NBS click trace and builds a join
 * point from the static part prepared at class load. It then hands a HabitFinishClickClosure to
 * EventDispatcher.aroundClick. That closure's run calls the static handleClick, which reaches the
 * activity through this listener's field.
 */
package com.galvalio.o2o.business.userprofile.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.userprofile.UserPrefTracker;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.PreferenceStore;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CustomHabitActivity$4 implements View.OnClickListener {
    final CustomHabitActivity activity;

    CustomHabitActivity$4(CustomHabitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // HabitFinishClickClosure.run casts state slots 0, 1 and 2 to listener, view and join
            // point, so this array order must not change.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            // The click body runs through the click aspect via the closure
            EventDispatcher.getInstance().aroundClick(new HabitFinishClickClosure(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(CustomHabitActivity$4 _this, View v, JoinPoint jp) {
        UserPrefTracker.trackPass(2);
        // The router is launched with the activity before finish is called, so the activity is
        // still alive when it is passed along.
        HomeService.getHomeService().getRouter().launch(_this.activity);
        // Stores true under custom_habit_showed before the activity closes.
        PreferenceStore.getInstance().putBoolean("custom_habit_showed", true);
        _this.activity.finish();
    }

    // Rethrows the advice's checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Invoked from the static block, so the shared joinPoint exists before the first onClick.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CustomHabitActivity.java", CustomHabitActivity$4.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.userprofile.activity.CustomHabitActivity$4", "android.view.View", "v", "", "void"), 79);
    }

    private static JoinPoint.StaticPart joinPoint;

    static { initJoinPoints(); }
}
