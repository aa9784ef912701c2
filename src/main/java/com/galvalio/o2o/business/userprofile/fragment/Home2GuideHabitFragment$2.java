/*
 * Handles the open button on the habit step. onClick builds an AspectJ join point, wraps it with
 * the listener and view in a HabitOpenClickAdvice, and passes the closure to
 * EventDispatcher.aroundClick inside NBSEventTraceEngine enter and exit calls. The static
 * handleOpenClick, reached only through that closure, advances the guide through the fragment and
 * records that the guide was shown.
 */
package com.galvalio.o2o.business.userprofile.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.mirero.base.preference.PreferenceStore;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class Home2GuideHabitFragment$2 implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by all instances; each click pairs it with
     * this listener and the view to make a new join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final Home2GuideHabitFragment fragment;

    Home2GuideHabitFragment$2(Home2GuideHabitFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Unlike the skip handler, this one leaves the activity open. The step change is carried by
     * the event that notifyStepChanged posts, and the preference write follows it.
     */
    static final void handleOpenClick(
            Home2GuideHabitFragment$2 listener,
            android.view.View view,
            JoinPoint jp) {
        listener.fragment.notifyStepChanged();
        PreferenceStore.getInstance().putBoolean("custom_habit_showed", true);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, view);
            // The state array order of listener, view and join point must match the casts in
            // HabitOpenClickAdvice.run.
            EventDispatcher.getInstance().aroundClick(new HabitOpenClickAdvice(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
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
                Home2GuideHabitFragment$2.class);
        joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.userprofile.fragment.Home2GuideHabitFragment$2", "android.view.View", "v", "", "void"),
                82);
    }
}
