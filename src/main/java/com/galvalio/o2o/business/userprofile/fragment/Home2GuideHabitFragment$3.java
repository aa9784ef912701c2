/*
 * Handles the skip link on the habit step. onClick builds an AspectJ join point, wraps it with the
 * listener and view in a HabitSkipClickAdvice, and passes the closure to
 * EventDispatcher.aroundClick inside NBSEventTraceEngine enter and exit calls. The static
 * handleSkipClick, reached only through that closure, opens the home page, marks the guide as
 * shown and finishes the activity, the same steps as the gender step's skip.
 */
package com.galvalio.o2o.business.userprofile.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.mirero.base.preference.PreferenceStore;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class Home2GuideHabitFragment$3 implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by all instances; each click pairs it with
     * this listener and the view to make a new join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final Home2GuideHabitFragment fragment;

    Home2GuideHabitFragment$3(Home2GuideHabitFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleSkipClick(
            Home2GuideHabitFragment$3 listener,
            android.view.View view,
            JoinPoint jp) {
        // The router receives the fragment's activity before the last line finishes that same
        // activity.
        HomeService.getInstance().getRouter().open(listener.fragment.getActivity());
        // Same key as the open handler and the gender skip, so leaving here also marks the guide
        // as seen.
        PreferenceStore.getInstance().putBoolean("custom_habit_showed", true);
        listener.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, view);
            // The state array order of listener, view and join point must match the casts in
            // HabitSkipClickAdvice.run.
            EventDispatcher.getInstance().aroundClick(new HabitSkipClickAdvice(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the dispatcher, checked ones included, leaves onClick unchanged,
            // because rethrow's type parameter is inferred as an unchecked type here.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory(
                "Home2GuideHabitFragment.java",
                Home2GuideHabitFragment$3.class);
        joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.userprofile.fragment.Home2GuideHabitFragment$3", "android.view.View", "v", "", "void"),
                90);
    }
}
